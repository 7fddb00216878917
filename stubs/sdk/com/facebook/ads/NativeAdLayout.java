// Stand-in for Meta Audience Network, an ad service not rebuilt here: only the members the app
// calls; nothing reaches an ad server.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container a native ad is shown in; it can sit in a layout. */
public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
