/*
 * Shows the social apps of one type from the local database in a three-column grid, with ads
 * around them. newInstance stores the type in the argument bundle. onViewCreated builds the
 * adapter and attaches it to the recycler, then queries the database for that type and hands the
 * rows to the adapter. Each tap on an app raises AdManager's counter and asks for an interstitial.
 * The static AdManager.isloadFbAd flag picks which ad calls run, both when the view loads and when
 * an app is tapped.
 */
package com.live.random.videocall.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.random.videocall.AdManager;
import com.live.random.videocall.R;
import com.live.random.videocall.adapters.SocialAppsAdapter;
import com.live.random.videocall.database.AppDatabase;
import com.live.random.videocall.database.SocialAppsInitialiser;
import com.live.random.videocall.fragments.base.BaseFragment;
import com.live.random.videocall.models.SocialApp;

import java.util.ArrayList;
import java.util.List;

public class AllAppsFragment extends BaseFragment {

    private static final String TYPE = "type";
    private SocialAppsAdapter adapter;
    private AppDatabase appDatabase;

    /**
     * Starts empty so the adapter built in onViewCreated has a list before the query runs;
     * fetchAppsFromDb then replaces this reference and passes the new list to the adapter.
     */
    List<SocialApp> socialApps = new ArrayList<>();

    @BindView(R.id.apps_recycler)
    RecyclerView appsRecycler;

    SharedPreferences prefs;

    /**
     * The query runs synchronously on the thread that calls it, which here is the main thread
     * inside onViewCreated.
     */
    private void fetchAppsFromDb(String type){
        socialApps = SocialAppsInitialiser.getAppsByType(appDatabase,type);
        adapter.updateList(socialApps);

    }



    private void initRecyclerView() {
        appsRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        appsRecycler.setAdapter(adapter);
    }

    public AllAppsFragment() {
        // Required empty public constructor
    }


    public static AllAppsFragment newInstance(String type) {

        AllAppsFragment fragment = new AllAppsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_apps;
    }


    /**
     * Cycles the stored "social_count" through 0, 1, 2, 3: a stored 3 is reset to 0 and any other
     * value is incremented, so 2 becomes 3 and the next call writes 0. On the wrap it logs 3, the
     * old value, while 0 is stored.
     */
    private void updateCount(){
        int count = prefs.getInt("social_count",0);
        if(count==3){
            prefs.edit().putInt("social_count",0).apply();
        }
        else{
            count = count +1;
            prefs.edit().putInt("social_count",count).apply();
        }
        Log.e("All_App_count", String.valueOf(count));

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateCount reads this field, so prefs must be set before it can run.
        prefs = getActivity().getSharedPreferences("com.live.random.videocall",Context.MODE_PRIVATE);

        // The adapter must exist before initRecyclerView and fetchAppsFromDb, which both use it.
        adapter = new SocialAppsAdapter(socialApps, app -> showAds(), getActivity());
        appDatabase = AppDatabase.getAppDatabase(getContext());
        initRecyclerView();
        // Uses "social" when the argument bundle holds no type string.
        fetchAppsFromDb(getArguments().getString(TYPE,"social"));

        LinearLayout adsContainer = view.findViewById(R.id.banner_container);
        FrameLayout frameLayout = view.findViewById(R.id.frame_native);

        // The flag is static on AdManager, so every screen that checks it takes the same branch.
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

    }


    /**
     * Both branches raise adCounter before the show call, so AdManager sees the new count when it
     * decides what to show.
     */
    void showAds(){

        if(!AdManager.isloadFbAd) {

            AdManager.adCounter++;

            AdManager.showInterAd(getActivity());

        }

        else{

            AdManager.adCounter++;

            AdManager.showMaxInterstitial(getActivity());
        }

    }

}
