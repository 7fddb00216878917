/*
 * Fills a NewsHolder's four view fields from its row layout and routes clicks on news_layout to
 * openNews. unbind clears those fields and the listener, and throws if it runs twice.
 */
package com.live.random.videocall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class NewsHolder_ViewBinding implements Unbinder {
  private NewsHolder target;

  private View newsLayout;

  public NewsHolder_ViewBinding(final NewsHolder target, View source) {
    this.target = target;

    View view;
    target.newsThumb = Utils.findRequiredViewAsType(source, R.id.news_thumb, "field 'newsThumb'", ImageView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsPublisher = Utils.findRequiredViewAsType(source, R.id.news_publisher, "field 'newsPublisher'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_layout, "method 'openNews'");
    newsLayout = view;
    // DebouncingOnClickListener drops any click that arrives before the re-enable message it posts
    // to the main thread has run, so a fast double tap calls openNews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNews();
      }
    });
  }

  @Override
  public void unbind() {
    NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsThumb = null;
    target.newsDate = null;
    target.newsPublisher = null;
    target.newsTitle = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps the holder reachable.
    newsLayout.setOnClickListener(null);
    newsLayout = null;
  }
}
