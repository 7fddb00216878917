package com.live.random.videocall.activities;

import android.content.Context;
import android.content.Intent;

/**
 * Plays a web game: the game's page in the same web view screen, titled with the game's name.
 */
public class GameActivity extends WebViewActivity {

    /**
     * It uses WebViewActivity's extra keys, so onCreate there loads url and shows name as the
     * title.
     */
    public static Intent createInstance(Context context, String url, String name) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, name);
        return intent;
    }
}
