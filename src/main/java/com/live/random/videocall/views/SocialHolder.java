/*
 * Shows one social app in a RecyclerView row with its name, icon and how often it has been opened,
 * and handles taps on it. setDataToView stores the SocialApp and position and fills the views.
 * openApp then opens the app's URL in WebViewActivity or shows an interstitial, and
 * incrementAppCount saves the raised open count to the database, pushes it to the adapter and
 * redraws the percentage. The tap counter lives in shared preferences, so every row shares it and
 * it survives restarts.
 */
package com.live.random.videocall.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.live.random.videocall.GlideApp;
import com.live.random.videocall.R;
import com.live.random.videocall.activities.WebViewActivity;
import com.live.random.videocall.adapters.SocialAppsAdapter;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.SocialAppsInitialiser;
import com.live.random.videocall.models.SocialApp;
import com.live.random.videocall.utils.SharedPrefs;

public class SocialHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.app_percentage)
    TextView appPercentage;
    private com.facebook.ads.InterstitialAd mInterstitialAd;
    private int position;
    private SocialAppsAdapter adapter;
    private SocialApp socialApp;
    Activity activity;
    SharedPreferences prefs;
    private InterstitialAd mGoogleInterstitialAd;

    public SocialHolder(View itemView, SocialAppsAdapter adapter,Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        this.activity = activity;

        prefs = itemView.getContext().getSharedPreferences("com.live.random.videocall", Context.MODE_PRIVATE);

    }

    private void incrementAppCount() {
        // Order matters: the database and the adapter get the incremented object before the label
        // is redrawn from it.
        socialApp.setOpenTimes(socialApp.getOpenTimes() + 1);
        SocialAppsInitialiser.updateApp(AppDatabase.getAppDatabase(itemView.getContext()), socialApp);
        adapter.updateApp(socialApp, position);
        setAppPercentage(socialApp.getOpenTimes());
    }

    private void loadAppIcon(String imageUrl) {
        // On API 19 and older, the placeholder and error image are passed as resource IDs. Newer
        // versions pass a different icon, loaded as a drawable through ContextCompat.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            GlideApp.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.baseline_error_outline_black_24)
                    .error(R.drawable.baseline_error_outline_black_24)
                    .into(appIcon);
        } else {
            GlideApp.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
                    .into(appIcon);

        }
    }

    private void setAppPercentage(int openTimes) {
        // Integer division truncates: 1 open with SharedPrefs.getAppCount() returning 3 gives 100
        // / 3 = 33, shown as "1x (33%)".
        int percentage = (openTimes * 100) / SharedPrefs.getAppCount();
        appPercentage.setText(openTimes + "x (" + percentage + "%)");
    }

    @OnClick
    void openApp() {

        // every third click shows an interstitial, when this row has one, instead of opening the app
        int count = prefs.getInt("social_count", 0)+1;
        prefs.edit().putInt("social_count", count).apply();
        if (count >= 3) {

            if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            } else if(mGoogleInterstitialAd!=null) {
                mGoogleInterstitialAd.show(activity);
            } else {
                itemView.getContext().startActivity(WebViewActivity.createInstance(itemView.getContext(), socialApp.getUrl(), socialApp.getName(), false));
            }
            // The counter resets whether an ad or the page was shown.
            prefs.edit().putInt("social_count", 0).apply();
        }else{

            itemView.getContext().startActivity(WebViewActivity.createInstance(itemView.getContext(), socialApp.getUrl(), socialApp.getName(), false));
        }

        // The logged value is the count before any reset, so it reads 3 on a tap that reaches the
        // ad branch.
        Log.e("Social_App_count", String.valueOf(count));

        // The open count rises on every tap, including one where an ad is shown in place of the
        // page.
        incrementAppCount();
    }

    public void setDataToView(SocialApp socialApp, int position) {
        this.socialApp = socialApp;
        this.position = position;
        setAppName(socialApp.getName());
        loadAppIcon(socialApp.getImageUrl());
        setAppPercentage(socialApp.getOpenTimes());
    }

    private void setAppName(String name) {
        appName.setText(name);
    }
}
