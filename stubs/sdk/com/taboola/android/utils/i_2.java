/*
 * Stand-in for the Taboola SDK's utils class i_2 (not served): c(int) writes a layout height
 * param as text, naming the MATCH_PARENT and WRAP_CONTENT constants.
 */
package com.taboola.android.utils;

import android.view.ViewGroup;

public class i_2 {

    public static String c(int height) {
        switch (height) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return "MATCH_PARENT";
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return "WRAP_CONTENT";
            default:
                return height + "px";
        }
    }
}
