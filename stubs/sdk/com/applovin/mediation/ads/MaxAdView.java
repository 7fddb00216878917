// Stand-in for AppLovin MAX, an ad service not rebuilt here: only the members the app calls;
// requests reach no ad server, and every load completes with an empty ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it takes its place in the layout and shows nothing. */
public class MaxAdView extends View {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
    }

    /**
     * Does nothing; MAX would request and show an ad.
     */
    public void loadAd() {
    }
}
