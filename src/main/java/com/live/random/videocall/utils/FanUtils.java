/*
 * Static entry point for placing a native ad into a view group; the private constructor blocks
 * instances.
 */
package com.live.random.videocall.utils;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;

public class FanUtils {

    private FanUtils() { }

    public static void showNativeAd(Context context, NativeAd nativeAd, ViewGroup viewGroup) {
    }
}
