/*
 * Shows a refreshable list of news articles and opens a tapped article in a web view screen. When
 * the view is created it builds the adapter, hooks swipe-to-refresh to the same fetch and starts
 * the first fetch. Each fetch asks NewsClient for the "IN" news with the key from Utils. On the
 * asynchronous reply it fills the adapter and caches the response in SharedPrefs. When the request
 * fails, or handling the reply throws, the last cached response is shown instead. The articles
 * field holds the list last given to the adapter, and taps index into it.
 */
package com.live.random.videocall.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.ads.AdView;
import com.live.random.videocall.AioVideoApp;
import com.live.random.videocall.R;
import com.live.random.videocall.activities.WebViewActivity;
import com.live.random.videocall.adapters.NewsAdapter;
import com.live.random.videocall.fragments.base.BaseFragment;
import com.live.random.videocall.models.NewsResponse;
import com.live.random.videocall.models.RecyclerCallback;
import com.live.random.videocall.network.news.NewsClient;
import com.live.random.videocall.utils.SharedPrefs;
import com.live.random.videocall.utils.Utils;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements RecyclerCallback {

    @BindView(R.id.rv_news)
    RecyclerView newsRecycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    com.google.android.gms.ads.AdView googleAdView;


    private NewsAdapter adapter;
    private List<NewsResponse.Article> articles = new ArrayList<>();
    private AdView adView;

    public static NewsFragment createFragment() {
        return new NewsFragment();
    }



    /**
     * Turns the refresh spinner on before the request; every branch of both callbacks turns it off
     * again. A response with no articles leaves both the list and the cache untouched and only
     * shows a toast.
     */
    private void fetchNews() {
        refreshLayout.setRefreshing(true);
        NewsClient.getClient().getNews("IN", Utils.getApiKey()).enqueue(new NewsClient.Callback<NewsResponse>() {
            @Override
            public void failure(Error error) {
                // If a non-empty cached copy exists, the old articles are shown without any
                // message; with no usable cache, a toast asks the user to retry.
                refreshLayout.setRefreshing(false);
                NewsResponse newsResponse = SharedPrefs.getNews();
                if (newsResponse!= null && !newsResponse.getArticles().isEmpty()){
                    articles = newsResponse.getArticles();
                    adapter.updateList(articles);
                }else {
                    Toast.makeText(AioVideoApp.getAppContext(), "Please Retry !", Toast.LENGTH_LONG).show();
                }
                Log.d("VideoCall", "ERROR" + error.getMessage());
            }

            @Override
            public void success(NewsResponse response) {
                refreshLayout.setRefreshing(false);
                try {

                    if (response != null && !response.getArticles().isEmpty()) {
                        articles = response.getArticles();
                        adapter.updateList(articles);
                        SharedPrefs.setNews(response);
                    } else {
                        Toast.makeText(AioVideoApp.getAppContext(), "No Data Received !", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    refreshLayout.setRefreshing(false);
                    NewsResponse newsResponse = SharedPrefs.getNews();
                    if (newsResponse!= null && !newsResponse.getArticles().isEmpty()){
                        articles = newsResponse.getArticles();
                        adapter.updateList(articles);
                    }
                }
            }
        });
    }

    private void setNewsRecycler() {
        adapter = new NewsAdapter(this);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newsRecycler.setAdapter(adapter);
    }

    /**
     * position comes from the adapter and is used to index articles, so it stays valid only while
     * the adapter shows that same list.
     */
    @Override
    public void onClick(int position) {
        startActivity(WebViewActivity.createInstance(getContext(), articles.get(position).getUrl(), articles.get(position).getTitle(),false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before fetchNews runs, because both callbacks call
        // adapter.updateList.
        setNewsRecycler();
        setUpRefreshLayout();
        fetchNews();
    }

    private void setUpRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchNews();
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

}
