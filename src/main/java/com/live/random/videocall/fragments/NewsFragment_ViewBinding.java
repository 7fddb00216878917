/*
 * Binds a NewsFragment's news list and its swipe-refresh container to views in the inflated
 * layout, throwing at bind time if either id is missing or of another type; unbind nulls both
 * fields and throws if it was already called.
 */
package com.live.random.videocall.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'newsRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRecycler = null;
    target.refreshLayout = null;
  }
}
