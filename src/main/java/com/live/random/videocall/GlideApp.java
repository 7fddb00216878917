package com.live.random.videocall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import java.io.File;

/**
 * Static entry points that pass straight through to the image loader. It cannot be instantiated.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        c_2.c();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(c_2 glide) {
        c_2.q(glide);
    }

    public static GlideRequests with(Context context) {
        // The casts assume the loader is set up to hand out GlideRequests. If it returns any other
        // request manager, these calls throw ClassCastException.
        return (GlideRequests) c_2.B(context);
    }

    public static c_2 get(Context context) {
        return c_2.d(context);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Tears down the shared singleton. The next call to get or with builds a fresh one.
        c_2.v();
    }

    public static File getPhotoCacheDir(Context context) {
        return c_2.k(context);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return c_2.l(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, d_2 builder) {
        c_2.p(context, builder);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) c_2.z(activity);
    }

    public static GlideRequests with(androidx.fragment.app.d_2 activity) {
        return (GlideRequests) c_2.E(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) c_2.D(fragment);
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) c_2.A(fragment);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) c_2.C(view);
    }

}
