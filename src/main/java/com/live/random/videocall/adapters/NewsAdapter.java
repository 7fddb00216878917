/*
 * Shows news articles in row_news rows: the callback reaches each NewsHolder when it is created,
 * and each bind gives the holder an article and its position.
 */
package com.live.random.videocall.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.random.videocall.R;
import com.live.random.videocall.models.NewsResponse;
import com.live.random.videocall.models.RecyclerCallback;
import com.live.random.videocall.views.NewsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List of news articles; a tap on a row reports its position to the callback.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {

    /**
     * Empty until the first updateList, so the list shows no rows rather than reading a null list.
     */
    private List<NewsResponse.Article> articles = new ArrayList<>();
    private RecyclerCallback callback;

    public NewsAdapter(RecyclerCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false), callback);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        holder.setDataToViews(articles.get(position), position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Swaps in the new list and rebinds every row, so the positions holders hold always index the
     * list set here.
     */
    public void updateList(List<NewsResponse.Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }
}
