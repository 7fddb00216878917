// Stand-in for AppLovin MAX, an ad service not rebuilt here: only the members the app calls;
// requests reach no ad server, and every load completes with an empty ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty native ad: it takes its place in the layout and shows nothing. */
public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
