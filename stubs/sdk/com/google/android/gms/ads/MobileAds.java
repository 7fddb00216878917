// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: only the members the app
// calls; requests reach no ad server, and every load completes with an empty ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * Ignored: test device ids have no effect.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
