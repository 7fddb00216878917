/*
 * Three string constants, home, browser and play, grouped as notification config values.
 */
package com.live.random.videocall.utils;

public class NotificationConfig {
    public static final String HOME = "home";
    public static final String BROWSER = "browser";
    public static final String PLAY = "play";
}
