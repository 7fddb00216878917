// Stand-in for AppLovin MAX, an ad service not rebuilt here: only the members the app calls;
// requests reach no ad server, and every load completes with an empty ad.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Height only; MAX's Size also has a width.
     */
    public static class Size {

        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
