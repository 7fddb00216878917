// Stand-in for Meta Audience Network, an ad service not rebuilt here: only the members the app
// calls; nothing reaches an ad server.
package com.facebook.ads;

public class NativeAd {
}
