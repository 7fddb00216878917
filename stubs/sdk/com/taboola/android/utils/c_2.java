/*
 * Stand-in for the Taboola SDK's utils class c_2 (not served): a(Context) tells whether the host
 * app is debuggable.
 */
package com.taboola.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class c_2 {

    public static boolean a(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
