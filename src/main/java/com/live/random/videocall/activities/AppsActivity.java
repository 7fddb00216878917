/*
 * Builds a screen for one type of website: createInstance stores the type as an extra, and
 * onCreate reads it back to choose the title and passes it on to AllAppsFragment.
 */
package com.live.random.videocall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.random.videocall.R;
import com.live.random.videocall.fragments.AllAppsFragment;

/**
 * All websites of one type ("social" or "shopping") in a grid.
 */
public class AppsActivity extends AppCompatActivity {

    private static final String TYPE = "type";

    public static Intent createInstance(Context context, String type) {
        Intent intent = new Intent(context, AppsActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        String type = getIntent().getStringExtra(TYPE);
        // Any value other than "shopping", null included, gets the social title, while the
        // fragment still receives the raw value.
        setTitle("shopping".equals(type) ? R.string.shopping_apps : R.string.social_apps);
        // On a recreate the fragment manager has already restored the fragment, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, AllAppsFragment.newInstance(type))
                    .commit();
        }
    }
}
