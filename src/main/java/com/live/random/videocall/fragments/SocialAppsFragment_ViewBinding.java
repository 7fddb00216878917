/*
 * Binds a SocialAppsFragment's two grids, ad containers and progress bar to the inflated layout.
 * It also wires the shopping and social header views to the fragment's openShoppingApps and
 * openSocialApps. The constructor fails with an exception naming the field or method if a view is
 * missing or of the wrong type. unbind clears the fragment's fields, detaches both header
 * listeners and throws on a second call.
 */
package com.live.random.videocall.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.live.random.videocall.R;

public class SocialAppsFragment_ViewBinding implements Unbinder {
  private SocialAppsFragment target;

  /**
   * The header views are held here only so that unbind can remove their click listeners.
   */
  private View shoppingHeaderView;

  private View socialHeaderView;

  public SocialAppsFragment_ViewBinding(final SocialAppsFragment target, View source) {
    this.target = target;

    target.socialAppsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_social_apps, "field 'socialAppsRecycler'", RecyclerView.class);
    target.shoppingAppsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_shopping_apps, "field 'shoppingAppsRecycler'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adLayout'", NativeAdLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_shopping_apps, "method 'openShoppingApps'");
    shoppingHeaderView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops further clicks until the
    // main thread runs its next posted task, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShoppingApps();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_social_apps, "method 'openSocialApps'");
    socialHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSocialApps();
      }
    });
  }

  @Override
  public void unbind() {
    SocialAppsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    target.socialAppsRecycler = null;
    target.shoppingAppsRecycler = null;
    target.adContainer = null;
    target.adLayout = null;
    target.progressBar = null;

    shoppingHeaderView.setOnClickListener(null);
    shoppingHeaderView = null;
    socialHeaderView.setOnClickListener(null);
    socialHeaderView = null;
  }
}
