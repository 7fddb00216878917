/*
 * Static helpers that load and show ads from two networks: Google Mobile Ads (interstitial,
 * banners) and AppLovin MAX (banners, interstitial, native). Every ad object sits in a static
 * field, so each load call replaces the previous object, and the show methods act on whatever the
 * latest load stored. Interstitials need a load before a show: loadInterAd or maxInterstital must
 * run first, and both reload after a shown ad closes. The shared adCounter decides when a show
 * happens; the methods here only read it and reset it to 1, never raise it.
 */
package com.live.random.videocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

public class AdManager {
    /**
     * Holds the Google interstitial between a successful load and its display. It is set to null
     * when a load fails and again once the ad appears, so a non-null value means a loaded ad that
     * has not been shown.
     */
    static InterstitialAd mInterstitialAd;
    static MaxInterstitialAd maxInterstitialAd;
    static MaxAdView maxAdView ;
    static MaxAdView maxAdAdaptive ;
    /**
     * Shared gate for both interstitial paths. A show happens only when it reads 5, and a show
     * resets it to 1.
     */
    public static int adCounter = 1;
    static AdView gadView;



    /**
     * Starts the Google Mobile Ads SDK without waiting for its completion callback. It then
     * registers test device ids so requests from those devices get test ads.
     */
    public static void initAd(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // setRequestConfiguration replaces the whole configuration each time it is called, so the
        // second id list, set a few lines below, names both test devices.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(
                        "C6094DAF8F5FD2D04193C2197D784750")).build();
        MobileAds.setRequestConfiguration(configuration);

        RequestConfiguration configuration1 = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(
                        "C6094DAF8F5FD2D04193C2197D784750", "6FD8694CB683B17F4E40266FA86D6284")).build();
        MobileAds.setRequestConfiguration(configuration1);

    }
    /**
     * Requests one Google interstitial asynchronously and stores it only when the callback fires.
     * A show call made before then finds the field null and shows nothing.
     */
    public static void loadInterAd(Context context) {
        
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.google_interstitial_all_apps), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Shows the loaded Google interstitial only when the counter reads 5. Example: adCounter 5
     * with an ad loaded resets to 1 and shows the ad. adCounter 5 with no ad stays at 5 and is
     * reset only when it later reads 7.
     */
    public static void showInterAd(final Activity context) {
        
        if (adCounter == 5) {
            if (mInterstitialAd != null) {
                adCounter = 1;
                // The callback is attached before show so that dismissal starts the next load. The
                // field is cleared as soon as the ad appears, so the same object is never shown
                // twice.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        
                        loadInterAd(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        
                        mInterstitialAd = null;
                        
                    }
                });
                mInterstitialAd.show(context);
            }
        }if (adCounter == 7) {
            adCounter = 1;

        }
    }
    /**
     * Selects MAX as the AppLovin mediation provider, then starts the SDK. The completion callback
     * is empty, so nothing here waits for it.
     */
    public static void initMAX(Activity context) {
        AppLovinSdk.getInstance( context ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        } );
    }

    /**
     * Builds a MAX banner that fills the layout width, with its height taken from the
     * banner_height dimension. It adds the banner to the given layout and starts loading, and each
     * call replaces the stored view.
     */
    public static void maxBanner(Activity context, final LinearLayout linearLayout) {
        maxAdView = new MaxAdView(context.getResources().getString(R.string.max_banner), context );
        int width = ViewGroup.LayoutParams.MATCH_PARENT; // Full-Width Banner.
        int heightPx = context.getResources().getDimensionPixelSize(R.dimen.banner_height);

        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        maxAdView.setBackgroundColor(context.getResources().getColor(R.color.cardview_dark_background));

        linearLayout.addView(maxAdView);
        if (maxAdView != null){
            maxAdView.loadAd();
        }

    }

    /**
     * Works like maxBanner, but the height comes from the device's adaptive banner size. The
     * adaptive_banner extra asks MAX for an adaptive banner.
     */
    public static void maxBannerAdaptive(Activity context, final LinearLayout linearLayout) {
        maxAdAdaptive = new MaxAdView(context.getResources().getString(R.string.max_banner), context);
        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(context).getHeight();
        // Example: an adaptive height of 50 dp on a screen with density 3.0 gives 150 px.
        int heightPx = AppLovinSdkUtils.dpToPx(context, heightDp);

        maxAdAdaptive.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
        maxAdAdaptive.setExtraParameter( "adaptive_banner", "true" );

        maxAdAdaptive.setBackgroundColor(context.getResources().getColor(R.color.cardview_dark_background));


        linearLayout.addView(maxAdAdaptive);
        if (maxAdAdaptive != null){
            maxAdAdaptive.loadAd();
        }

    }

    /**
     * Creates the MAX interstitial and starts the first load. The listener starts a new load right
     * away after a load failure, a display failure or a hidden ad, so each of these events leads
     * to another request.
     */
    public static void maxInterstital(Activity context) {
        maxInterstitialAd = new MaxInterstitialAd(context.getResources().getString(R.string.max_interstitial), context);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {


                // Interstitial ad is ready to be shown.
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}
        } );

        // Load the first ad
        maxInterstitialAd.loadAd();
    }
    
    /**
     * Shows the MAX interstitial when the counter reads 5 and an ad is ready. A counter of 5
     * always ends at 1: with no ready ad, the second check resets it without showing, so that turn
     * is skipped rather than kept for later.
     */
    public static void showMaxInterstitial(Activity mActivity) {
        if (adCounter == 5) {
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                adCounter = 1;

                maxInterstitialAd.showAd();
            }
        }if (adCounter == 5){
            adCounter = 1;
        }

    }

    /**
     * Loads the Google banner held in gadView, so loadBannerAd must have created it first. The
     * context must be an Activity because of the cast. The size is set before loadAd because an
     * AdView needs its size before it can load.
     */
    static void loadBanner(Context context) {

        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize((Activity) context);
        // Set the adaptive ad size on the ad view.
        gadView.setAdSize(adSize);


        gadView.loadAd(adRequest);

    }


    /**
     * Creates the Google banner, sets its unit and attaches it to the layout, then loads it at the
     * anchored adaptive size. The new view replaces the one stored before.
     */
    public static void loadBannerAd(Context context , LinearLayout linearLayout) {
        gadView = new AdView(context);
        gadView.setAdUnitId(context.getString(R.string.google_banner_games));
        linearLayout.addView(gadView);
        loadBanner(context);
    }

    /**
     * Adds a Google ad of the fixed 300 by 250 medium-rectangle size. It is kept in no field, so
     * only the layout holds a reference to it.
     */
    public static void adptiveBannerAd(Context context ,LinearLayout linearLayout) {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdView   adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        adView.setAdUnitId(context.getString(R.string.google_banner_games));

        adView.loadAd(adRequest);

        linearLayout.addView(adView);
    }

    /**
     * Converts the screen width from pixels to dp, the unit the anchored adaptive size call
     * expects. Example: 1080 px at density 2.75 gives 392.7 dp, which the cast truncates to 392.
     */
    static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;


        float widthPixels = outMetrics.widthPixels;


        float adWidth = widthPixels / density;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);
    }

    static Intent maxIntent;
    static MaxNativeAdLoader nativeAdLoader;
    static MaxAd nativeAd;
    public static boolean isloadFbAd = true;

    /**
     * Loads one MAX native ad into the given container. Each call creates a new loader and stores
     * it in the static field.
     */
    public static void maxNative(Activity mActivity,final FrameLayout nativeAdContainer) {
        nativeAdLoader = new MaxNativeAdLoader( mActivity.getResources().getString(R.string.max_native), mActivity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener(){
                    @Override
                    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if ( nativeAd != null )
                        {
                            nativeAdLoader.destroy( nativeAd );
                        }

                        // Save ad for cleanup.
                        nativeAd = ad;

                        // Add ad view to view.
                        nativeAdContainer.removeAllViews();
                        // The container is emptied just before this, so it holds only the newest
                        // native view, even after repeated loads.
                        nativeAdContainer.addView( nativeAdView );
                    }

                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
                    {
                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad)
                    {
                        // Optional click callback
                    }
            });

        // Results arrive through the listener above. A failed load leaves the container unchanged.
        nativeAdLoader.loadAd();
    }
}
