/*
 * Application class that starts the app's SDKs once per process, then signs in to the app's API
 * before fetching a list of apps. It keeps static references to itself, so getAppContext and
 * hasNetwork work from anywhere after onCreate. It subscribes to the default EventBus: a
 * TokenExpireEvent triggers a fresh login, and a non-empty app list posts AppFetchCompleteEvent
 * for other subscribers. Taps on push notifications open the notification's launch URL, a url from
 * its extra data, or the home screen.
 */
package com.live.random.videocall;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.live.random.videocall.activities.HomeActivity;
import com.live.random.videocall.activities.base.BannerImageLoadingService;
import com.live.random.videocall.models.AppFetchCompleteEvent;
import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.models.LoginResponse;
import com.live.random.videocall.models.TokenExpireEvent;
import com.live.random.videocall.network.ApiClient;
import com.live.random.videocall.utils.SharedPrefs;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import java.util.List;

import androidx.multidex.MultiDex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ss.com.bannerslider.Slider;

public class AioVideoApp extends Application {
    private static final String NAME = "name";
    private static final String PACKAGE_NAME = "package";
    private static final String URL = "url";
    private static final String TYPE = "type";
    
    private static AioVideoApp instance;
    private static Context context;
    private BannerImageLoadingService imageLoadingService;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns false when there is no active network. It also returns false when a network exists
     * but is not yet connected.
     */
    public boolean checkIfHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set here. Before the application is created, getAppContext returns null
        // and hasNetwork throws a NullPointerException.
        context = this;
        instance = this;


        imageLoadingService = new BannerImageLoadingService(this);

        SharedPrefs.incrementCount();

        // Registration is required for onTokenExpireEvent to receive events.
        EventBus.getDefault().register(this);

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Initialize the banner slider with the image loading service
        Slider.c(imageLoadingService);

        // Turn off OneSignal logging.
        OneSignal.getDebug().setLogLevel(LogLevel.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, getResources().getString(R.string.ONESIGNAL_APP_ID));

        
        // Order of choice: the notification's launch URL first, then a url key in its extra data,
        // then the home screen. When extra data is present but has no url, no screen is opened.
        OneSignal.getNotifications().addClickListener(new INotificationClickListener() {
            @Override
            public void onClick(INotificationClickEvent event) {
                JSONObject data = event.getNotification().getAdditionalData();

                String launchURL = event.getNotification().getLaunchURL();

                if (launchURL != null) {
                    Intent myAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchURL));
                    // Starting an activity from the Application context requires
                    // FLAG_ACTIVITY_NEW_TASK, because there is no existing activity task to join.
                    myAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(myAppIntent);
                    return;
                }

                if (data != null) {
                    String url = data.optString(URL, null);

                    if (url != null) {
                        Intent myAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        myAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(myAppIntent);
                        return;
                    }
                } else {
                    
                    openHomeActivity();
                    return;
                }
            }
        });

        // A stored token means a login already happened, so the app goes straight to fetching.
        // Otherwise login runs the fetch once it succeeds.
        if (SharedPrefs.getLoginToken() == null) {
            login();
        } else {
            fetchAppAds();
        }
    }

    /**
     * Delivered on the main thread. Running login again also fetches the app list again once the
     * login succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenExpireEvent(TokenExpireEvent event) {
        login();
    }

    /**
     * If the login fails, nothing retries it, and no fetch happens until another token-expiry
     * event arrives.
     */
    private void login() {
        ApiClient.getClient().login("api", "YOUR_API_PASSWORD").enqueue(new ApiClient.Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse response) {
                fetchAppAds();
            }

            @Override
            public void failure(Error error) {
            }
        });
    }

    /**
     * The list is not kept here; subscribers only learn that a non-empty list arrived. An empty
     * list posts nothing.
     */
    private void fetchAppAds() {
        ApiClient.getClient().getApps("GLO").enqueue(new ApiClient.Callback<List<AppResponse>>() {
            @Override
            public void success(List<AppResponse> response) {
                if (!response.isEmpty()) {
                    EventBus.getDefault().post(new AppFetchCompleteEvent());
                }
            }

            @Override
            public void failure(Error error) {
                Log.d("VideoCall", "BANNER" + error.getMessage());
            }
        });
    }

    public static Context getAppContext() {
        return context;
    }

    public static boolean hasNetwork() {
        return instance.checkIfHasNetwork();
    }

    /**
     * REORDER_TO_FRONT brings an existing HomeActivity forward instead of stacking a second copy.
     */
    private void openHomeActivity() {
        Intent intent = HomeActivity.createInstance(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}
