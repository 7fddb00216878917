/*
 * Wraps one modal spinner ProgressDialog per instance. Each getInstance call builds a new instance
 * with its own dialog, so dismiss must be called on the same object that showed it.
 */
package com.live.random.videocall.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.live.random.videocall.R;

public class ProgressUtil {

    private Context context;
    private ProgressDialog dialog;

    private ProgressUtil(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
    }

    public static ProgressUtil getInstance(Context context) {
        return new ProgressUtil(context);
    }

    public static ProgressUtil getInstance(Activity activity) {
        return new ProgressUtil(activity);
    }

    public static ProgressUtil getInstance(Fragment fragment) {
        // getContext is null while the fragment is not attached, so call this only from an
        // attached fragment.
        return new ProgressUtil(fragment.getContext());
    }

    public void show(String message) {
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so back presses and outside taps leave the dialog up; only dismiss
        // closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showLoading() {
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
