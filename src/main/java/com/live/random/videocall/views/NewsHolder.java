/*
 * Shows one news article in a RecyclerView row and reports taps on it. setDataToViews must run
 * before any tap: it stores the article and its list position, then fills the thumbnail, title,
 * publisher and date views through the private setters. A tap on the row, which
 * NewsHolder_ViewBinding wires to news_layout, passes the stored position to the RecyclerCallback
 * given at construction.
 */
package com.live.random.videocall.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.random.videocall.GlideApp;
import com.live.random.videocall.R;
import com.live.random.videocall.models.NewsResponse;
import com.live.random.videocall.models.RecyclerCallback;
import com.live.random.videocall.utils.DateUtils;

import java.util.Date;

public class NewsHolder extends RecyclerView.ViewHolder {

    /**
     * HH is the 0 to 23 hour field, so midnight prints as 00:00.
     */
    private static final String DATE_FORMAT = "dd MMMM yyyy HH:mm";
    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_publisher)
    TextView newsPublisher;
    @BindView(R.id.news_thumb)
    ImageView newsThumb;
    @BindView(R.id.news_title)
    TextView newsTitle;
    private NewsResponse.Article article;
    private RecyclerCallback callback;
    private int position;

    public NewsHolder(View itemView, RecyclerCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
    }

    private void setNewsPublisher(String author) {
        // Setting VISIBLE again matters because a recycled row may still be GONE from an earlier
        // article that had no author.
        if (author != null) {
            newsPublisher.setText(author);
            newsPublisher.setVisibility(View.VISIBLE);
        } else {
            newsPublisher.setVisibility(View.GONE);
        }
    }

    /**
     * The listener picks the scale type from the result: a loaded image is stretched with FIT_XY
     * to fill the view, and a failed load uses FIT_CENTER for the newspaper placeholder that
     * remains. Returning false in both cases leaves Glide to set the drawable itself.
     */
    private void setNewsThumb(String imageUrl) {
        GlideApp.with(itemView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.newspaper)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        newsThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        newsThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                        return false;
                    }
                })
                .into(newsThumb);
    }

    public void setDataToViews(NewsResponse.Article article, int position) {
        this.article = article;
        this.position = position;
        setNewsThumb(article.getThumbnailUrl());
        setNewsTitle(article.getTitle());
        setNewsPublisher(article.getAuthor());
        setNewsDate(article.getPublishedTime());
    }

    private void setNewsDate(Date publishedTime) {
        newsDate.setText(DateUtils.getStringFromDate(publishedTime, DATE_FORMAT));
    }

    private void setNewsTitle(String title) {
        newsTitle.setText(title);
    }

    /**
     * No ID is given here because the binding class attaches this method to news_layout. The
     * position sent is the one stored at the last bind, not a live adapter position.
     */
    @OnClick
    void openNews() {
        callback.onClick(position);
    }
}
