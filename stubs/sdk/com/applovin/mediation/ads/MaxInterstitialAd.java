// Stand-in for AppLovin MAX, an ad service not rebuilt here: only the members the app calls;
// requests reach no ad server, and every load completes with an empty ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * A load makes the ad ready; showing it reports it displayed at once and hidden on a later turn of
 * the main looper, when the user has closed it.
 */
public class MaxInterstitialAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() { };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            main.post(() -> listener.onAdHidden(ad));
        }
    }
}
