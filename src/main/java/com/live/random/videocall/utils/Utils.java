package com.live.random.videocall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    private static final String NEWS_KEY = "videocall.news.key";

    private Utils() { }

    /**
     * Launches the installed app; when it is not installed, opens its store page instead.
     */
    public static void openApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            openStore(context, packageName);
        }
    }

    /**
     * Opens the app's page in the store app.
     */
    public static void openStore(Context context, String packageName) {
        // A store app handles the market scheme. With none installed, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * The news API key, taken from the system property videocall.news.key.
     */
    public static String getApiKey() {
        // The property is read again on every call.
        return System.getProperty(NEWS_KEY, "YOUR_NEWS_API_KEY");
    }
}
