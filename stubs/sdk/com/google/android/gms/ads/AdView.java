// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: only the members the app
// calls; requests reach no ad server, and every load completes with an empty ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it takes its place in the layout and shows nothing. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing; the SDK requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
