/*
 * Shows two three-column grids of apps read from the app database, one for the "social" type and
 * one for the "shopping" type, and sets up banner, interstitial and native ads through AdManager.
 * onViewCreated builds both adapters over the initially empty lists and attaches them to the
 * grids. It then replaces the lists with the database results. Tapping an app item counts up
 * AdManager.adCounter and asks AdManager to show an interstitial. Tapping a section header starts
 * AppsActivity for that type. Which AdManager calls run depends on the shared static flag
 * AdManager.isloadFbAd.
 */
package com.live.random.videocall.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.NativeAdLayout;
import com.live.random.videocall.AdManager;
import com.live.random.videocall.R;
import com.live.random.videocall.activities.AppsActivity;
import com.live.random.videocall.adapters.SocialAppsAdapter;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.SocialAppsInitialiser;
import com.live.random.videocall.fragments.base.BaseFragment;
import com.live.random.videocall.models.SocialApp;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

public class SocialAppsFragment extends BaseFragment {

    @BindView(R.id.rv_social_apps)
    RecyclerView socialAppsRecycler;
    @BindView(R.id.rv_shopping_apps)
    RecyclerView shoppingAppsRecycler;
    @BindView(R.id.ad_container)
    RelativeLayout adContainer;
    @BindView(R.id.native_ad_container)
    NativeAdLayout adLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private List<SocialApp> socialApps = new ArrayList<>();
    private List<SocialApp> shoppingApps = new ArrayList<>();


    private AppDatabase appDatabase;
    private SocialAppsAdapter socialAppsAdapter, shoppingAppsAdapter;
    SharedPreferences prefs;


    public static SocialAppsFragment newInstance() {
        return new SocialAppsFragment();
    }




    /**
     * Reads each type from the database in turn and hands the result to its adapter. The fields
     * are replaced with the returned lists, so both adapters must already exist.
     */
    private void fetchAppsFromDb() {
        socialApps = SocialAppsInitialiser.getFirstTenAppsByType(appDatabase, "social");
        socialAppsAdapter.updateList(socialApps);
        shoppingApps = SocialAppsInitialiser.getFirstTenAppsByType(appDatabase, "shopping");
        shoppingAppsAdapter.updateList(shoppingApps);
    }

    private void initialiseRecyclerViews() {
        // Turning off nested scrolling keeps each grid from dispatching nested scroll events to
        // its parent.
        socialAppsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        socialAppsRecycler.setNestedScrollingEnabled(false);
        socialAppsRecycler.setAdapter(socialAppsAdapter);

        shoppingAppsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        shoppingAppsRecycler.setNestedScrollingEnabled(false);
        shoppingAppsRecycler.setAdapter(shoppingAppsAdapter);
    }

    private void updateCount() {
        int adCount = prefs.getInt("social_count", 0);
        // Counter cycles through 0..3
        if(adCount == 3) {
            prefs.edit().putInt("social_count", 0).apply();
        }else {
            adCount++;
            prefs.edit().putInt("social_count", adCount).apply();
        }
        Log.e("Social_App_count",String.valueOf(adCount));
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences and database are opened here because getActivity and getContext return
        // the host only once the fragment is attached; the adapters below need the activity as
        // well.
        prefs = getActivity().getSharedPreferences("com.live.random.videocall", Context.MODE_PRIVATE);
        appDatabase = AppDatabase.getAppDatabase(getContext());
        // Both adapters ignore the tapped position and only trigger showAds.
        socialAppsAdapter = new SocialAppsAdapter(socialApps, position -> showAds(), getActivity());
        shoppingAppsAdapter = new SocialAppsAdapter(shoppingApps, position -> showAds(), getActivity());
        initialiseRecyclerViews();
        fetchAppsFromDb();
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        FrameLayout adViewNative = view.findViewById(R.id.frame_native);


        // When isloadFbAd is false, the banner and interstitial are loaded through the initAd
        // path. Otherwise the MAX path loads them and also loads a native ad into frame_native.
        if(!AdManager.isloadFbAd) {
            AdManager.initAd(getActivity());
            AdManager.loadBannerAd(getActivity(), adContainer);
            AdManager.loadInterAd(getActivity());
        }else {
            AdManager.initMAX(getActivity());
            AdManager.maxBanner(getActivity(), adContainer);
            AdManager.maxInterstital(getActivity());
            AdManager.maxNative(getActivity(),adViewNative);
        }
    }
    /**
     * Both branches increase AdManager.adCounter before the show call, so the show call runs with
     * the counter already including this tap.
     */
    void showAds(){
        if(!AdManager.isloadFbAd){
            AdManager.adCounter++;
            AdManager.showInterAd(getActivity());
        }else{
            //max interstitial ad
            AdManager.adCounter++;
            AdManager.showMaxInterstitial(getActivity());
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_social_apps;
    }

    /**
     * The binding class attaches this method to the shopping header view; it opens AppsActivity
     * listing the "shopping" type.
     */
    @OnClick
    void openShoppingApps() {
        startActivity(AppsActivity.createInstance(getContext(), "shopping"));
    }

    @OnClick
    void openSocialApps() {
        startActivity(AppsActivity.createInstance(getContext(), "social"));
    }

}
