// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: only the members the app
// calls; requests reach no ad server, and every load completes with an empty ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it takes its place in the layout and shows nothing. */
public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
    }
}
