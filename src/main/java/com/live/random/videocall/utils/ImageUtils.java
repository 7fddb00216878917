package com.live.random.videocall.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

public class ImageUtils {

    /**
     * No instances; the class has only static helpers.
     */
    private ImageUtils() { }

    /**
     * The android.resource:// address of a bundled drawable, which image loaders read like any
     * other URI.
     */
    public static String getUriFromDrawable(Context context, int drawableId) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(drawableId)
                + '/' + resources.getResourceTypeName(drawableId) + '/' + resources.getResourceEntryName(drawableId);
    }
}
