package com.live.random.videocall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.live.random.videocall.R;

/**
 * Shows a web page in the app, with the given title; links stay in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Extra keys, also used by GameActivity.
     */
    static final String URL = "url";
    static final String TITLE = "title";

    /**
     * Every caller passes false as the last value, and its meaning cannot be told from them, so it
     * changes nothing here.
     */
    public static Intent createInstance(Context context, String url, String title, boolean unused) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra(TITLE));
        WebView webView = findViewById(R.id.web_view);
        // Pages may run scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient a tapped link would go to an outside browser. This client keeps
        // navigation in the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
