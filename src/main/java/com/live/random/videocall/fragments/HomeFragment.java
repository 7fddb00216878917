/*
 * Home screen built from several sources. Apps from the local database are split into those
 * installed on the device and the rest, featured apps come from SharedPrefs, and a banner slider
 * opens a fixed package for each slide position. onViewCreated creates the adapters over the
 * fragment's own lists, attaches them, then fills them. Featured apps load again whenever an
 * AppFetchCompleteEvent arrives while the fragment is started. Tapping a recommended app asks for
 * an interstitial and opens that app, and the isloadFbAd flag picks which ads load, as on the
 * other screens.
 */
package com.live.random.videocall.fragments;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.live.random.videocall.AdManager;
import com.live.random.videocall.R;
import com.live.random.videocall.adapters.AppsAdapter;
import com.live.random.videocall.adapters.FeaturedAppsAdapter;
import com.live.random.videocall.adapters.MainSliderAdapter;
import com.live.random.videocall.adapters.MostUsedAppsAdapter;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.AppInitialiser;
import com.live.random.videocall.fragments.base.BaseFragment;
import com.live.random.videocall.interfaces.RecyclerClickListener;
import com.live.random.videocall.models.App;
import com.live.random.videocall.models.AppFetchCompleteEvent;
import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.utils.SharedPrefs;
import com.live.random.videocall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class HomeFragment extends BaseFragment {

    private Slider slider;

    @BindView(R.id.rv_featured_apps)
    RecyclerView featuredAppsRecycler;
    @BindView(R.id.header_featured_apps)
    ViewGroup feturedAppsHeader;
    @BindView(R.id.header_most_used_apps)
    ViewGroup mostUsedAppsHeader;
    @BindView(R.id.rv_installed_apps)
    RecyclerView installedAppsRecycler;
    @BindView(R.id.rv_recommended_apps)
    RecyclerView recommendedRecycler;
    @BindView(R.id.quiz_container)
    RelativeLayout quiz_container;
    @BindView(R.id.native_ad_container)
    NativeAdLayout adLayout;
    @BindView(R.id.ad_container)
    RelativeLayout adContainer;
    private AdView adView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private MostUsedAppsAdapter installedAppsAdapter;
    private FeaturedAppsAdapter featuredAppsAdapter;
    private AppsAdapter recommendedAppsAdapter;

    /**
     * fetchAppList replaces this with the database list and then strips out the installed apps, so
     * afterwards it holds only apps that are not installed.
     */
    private List<App> appsList = new ArrayList<>();
    private List<App> installedApps = new ArrayList<>();
    /**
     * This list is changed in place with clear and addAll, not reassigned, because the featured
     * adapter was built on this exact list object and is refreshed with notifyDataSetChanged.
     */
    private List<AppResponse> featuredApps = new ArrayList<>();


    /**
     * getPackageInfo throws when the package is not installed, and any exception here is read as
     * not installed.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getActivity().getPackageManager();

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * Keeps the input order, e.g. [A, B, C] with only B installed gives [B].
     */
    private List<App> extractInstalledApps(List<App> appList){

        List<App> apps = new ArrayList<>();
        for(App app:appList){
            if(appInstalledOrNot(app.getPackageName())) apps.add(app);
        }
        return apps;

    }

    /**
     * The query runs on the main thread, called from onViewCreated. removeAll matches by equals,
     * and the installed entries are the same objects taken from appsList, so [A, B, C] minus [B]
     * leaves [A, C].
     */
    private void fetchAppList(){
        appsList = AppInitialiser.getAllApps(AppDatabase.getAppDatabase(getContext()));
        installedApps = extractInstalledApps(appsList);
        appsList.removeAll(installedApps);

        // When nothing is installed only the header is hidden; the installed recycler stays
        // visible with an empty list.
        if(installedApps.isEmpty()){
            mostUsedAppsHeader.setVisibility(View.GONE);
        }
        // Both adapters get the lists assigned above, not the objects they were built with,
        // because appsList and installedApps were reassigned.
        recommendedAppsAdapter.updateAppsList(appsList);
        installedAppsAdapter.updateList(installedApps);
    }

    /**
     * A null or empty stored list hides both the recycler and its header, and a later call with
     * data shows them again, so an event after an empty load can reveal the section.
     */
    private void fetchFeaturedApps(){

        List<AppResponse> responses = SharedPrefs.getApps();
        if(responses == null || responses.isEmpty()){
            featuredAppsRecycler.setVisibility(View.GONE);
            feturedAppsHeader.setVisibility(View.GONE);
            return;
        } else {
            Log.d("VideoCall","REPSONSE" + responses.size());
            featuredApps.clear();
            featuredApps.addAll(responses);
            featuredAppsAdapter.notifyDataSetChanged();
            featuredAppsRecycler.setVisibility(View.VISIBLE);
            feturedAppsHeader.setVisibility(View.VISIBLE);
        }
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    private void setUpRecyclerViews() {
        recommendedRecycler.setNestedScrollingEnabled(false);
        recommendedRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommendedRecycler.setAdapter(recommendedAppsAdapter);

        installedAppsRecycler.setNestedScrollingEnabled(false);
        installedAppsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        installedAppsRecycler.setAdapter(installedAppsAdapter);

        featuredAppsRecycler.setNestedScrollingEnabled(false);
        featuredAppsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        featuredAppsRecycler.setAdapter(featuredAppsAdapter);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters are created before setUpRecyclerViews and fetchAppList, which both use
        // them.
        recommendedAppsAdapter = new AppsAdapter(appsList, new RecyclerClickListener() {
            @Override
            public void onClick(App app) {
                Log.e("TAG","THIS WORKS");
                showAds();
                Utils.openApp(getActivity(),app.getPackageName());
            }
        });
        featuredAppsAdapter = new FeaturedAppsAdapter(featuredApps);
        installedAppsAdapter = new MostUsedAppsAdapter(installedApps);
        slider = view.findViewById(R.id.banner_slider);
        slider.setAdapter(new MainSliderAdapter());
        slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                // Positions 0 to 3 each open a fixed package; any other position does nothing.
                switch (position){
                    case 0:
                        Utils.openApp(getActivity(),"com.dopetech.allinone.instantstatussaver");
                        break;
                    case 1:
                        Utils.openApp(getActivity(),"com.dopetech.notes.app");
                        break;
                    case 2:
                        Utils.openApp(getActivity(),"com.free.fullmovie");
                        break;
                    case 3:
                        Utils.openApp(getActivity(),"dopetech.messenger.chat.social.messenger");
                        break;
                }

            }
        });
        setUpRecyclerViews();
        fetchAppList();
        // The featured apps are also loaded here, because events reach this fragment only after
        // onStart registers it.
        fetchFeaturedApps();

        LinearLayout adsContainer = view.findViewById(R.id.banner_container);
        FrameLayout frameLayout = view.findViewById(R.id.frame_native);

          if(!AdManager.isloadFbAd){
                  AdManager.initAd(getActivity());
                  AdManager.loadBannerAd(getActivity(),adsContainer);
                  AdManager.loadInterAd(getActivity());
           }
         else{
                  AdManager.initMAX(getActivity());
                  AdManager.maxBanner(getActivity(),adsContainer);
                  AdManager.maxInterstital(getActivity());
                  AdManager.maxNative(getActivity(),frameLayout);
           }

           quiz_container.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The quiz banner opens its page in a custom tab instead of inside the app.
                   CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                   tabsIntent.launchUrl(getActivity(), Uri.parse("https://quizzop.com/?id=YOUR_QUIZZOP_ID"));
               }
           });
    }

     void showAds(){

        if(!AdManager.isloadFbAd) {

            // Both branches raise the counter before the show call, so AdManager reads the new
            // count.
            AdManager.adCounter++;

            AdManager.showInterAd(getActivity());

        }

        else{

            AdManager.adCounter++;

            AdManager.showMaxInterstitial(getActivity());
        }

    }

    /**
     * Registered while started, so a fetch that completes then refreshes the featured apps.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // The fragment unregisters before super.onStop, so an event posted while it is stopped is
        // not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so fetchFeaturedApps can change views
     * and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFetchEvent(AppFetchCompleteEvent event){
        fetchFeaturedApps();
    }
}
