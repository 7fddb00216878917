// Stand-in for Meta Audience Network, an ad service not rebuilt here: only the members the app
// calls; nothing reaches an ad server.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing; the SDK starts initialization.
     */
    public static void initialize(Context context) {
    }
}
