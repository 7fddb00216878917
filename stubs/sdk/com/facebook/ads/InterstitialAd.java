// Stand-in for Meta Audience Network, an ad service not rebuilt here: only the members the app
// calls; nothing reaches an ad server.
package com.facebook.ads;

/** Never loaded: the app only asks whether one is loaded. */
public class InterstitialAd {

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
