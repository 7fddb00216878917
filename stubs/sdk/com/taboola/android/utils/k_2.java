/*
 * Stand-in for the Taboola SDK's utils class k_2 (not served): a(Context, String) tells whether a
 * permission is granted.
 */
package com.taboola.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class k_2 {

    public static boolean a(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
