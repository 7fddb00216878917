/*
 * onViewCreated builds a three-column grid whose click listener triggers the ad flow, wires
 * pull-to-refresh to fetchGames, and starts the first fetch. After that it loads ads in one of two
 * branches, chosen by AdManager.isloadFbAd. fetchGames turns the spinner on and enqueues a
 * GameClient request. The callback turns the spinner off, then either replaces the list and pushes
 * it to the adapter, or shows a toast. The games list is shared state between fetches: a new
 * result replaces it, and a failed or empty fetch leaves the previous list shown.
 */
package com.live.random.videocall.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.live.random.videocall.AdManager;
import com.live.random.videocall.AioVideoApp;
import com.live.random.videocall.R;
import com.live.random.videocall.adapters.GameAdapter;
import com.live.random.videocall.fragments.base.BaseFragment;
import com.live.random.videocall.interfaces.GameClickListener;
import com.live.random.videocall.models.GameResponse;
import com.live.random.videocall.network.games.GameClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of games fetched over the network, refreshable by pull-down; tapping a game triggers the
 * ad flow and opens the game.
 */
public class GamesFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_games)
    RecyclerView recyclerView;
    private GameAdapter gameAdapter;
    /**
     * Each non-empty response replaces this reference with the response's list, and the adapter
     * receives that list through updateList.
     */
    private List<GameResponse.Game> games = new ArrayList<>();
    private final static String APP_ID = "YOUR_GAMES_APP_ID";

    /**
     * The spinner goes on here and goes off at the start of both the success and the failure
     * callback, so a pull-down and the first load both end with it hidden.
     */
    private void fetchGames() {
        refreshLayout.setRefreshing(true);
        GameClient.getClient().getGames(APP_ID, true).enqueue(new GameClient.Callback<GameResponse>() {
            @Override
            public void success(GameResponse gameResponse) {
                refreshLayout.setRefreshing(false);
                // A null response and an empty game list both show the "No Data Received!" toast,
                // and the adapter keeps whatever list it had.
                if (gameResponse != null && !gameResponse.getGames().isEmpty()) {
                    games = gameResponse.getGames();
                    gameAdapter.updateList(games);
                } else {
                    Toast.makeText(AioVideoApp.getAppContext(), "No Data Received!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(Error e) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(AioVideoApp.getAppContext(), "Please Retry !", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_games;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and the refresh listener are set up before fetchGames, so the callback's
        // updateList always finds an adapter.
        setUpRecyclerView();
        setUpRefreshLayout();
        fetchGames();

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
    }


    void showAds(){

        if(!AdManager.isloadFbAd) {

            // The counter is raised before the show call in each branch, so AdManager reads the
            // new count.
            AdManager.adCounter++;

            AdManager.showInterAd(getActivity());

        }

        else{

            AdManager.adCounter++;

            AdManager.showMaxInterstitial(getActivity());
        }

    }

    public static GamesFragment createFragment() {
        return new GamesFragment();
    }

    private void setUpRecyclerView() {
        // The tapped game is not used: a click only raises the ad counter and asks for an
        // interstitial.
        gameAdapter = new GameAdapter(new GameClickListener() {
            @Override
            public void onClick(GameResponse.Game game) {
                showAds();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(gameAdapter);
    }

    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull-down starts a new request, which shows the spinner again until its
                // callback returns.
                fetchGames();
            }
        });
    }

}
