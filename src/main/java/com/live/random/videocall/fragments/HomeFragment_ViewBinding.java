/*
 * Connects a HomeFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up nine views by id in the given root and stores each one in a package-visible
 * field of the fragment. unbind clears the same nine fields and drops its own reference to the
 * fragment. A binding can be unbound only once; a second call throws.
 */
package com.live.random.videocall.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.live.random.videocall.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing from the layout or
    // the view is not of the requested class. So a layout edit that drops or retypes one of these
    // views fails at bind time.
    target.recommendedRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recommended_apps, "field 'recommendedRecycler'", RecyclerView.class);
    target.installedAppsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_installed_apps, "field 'installedAppsRecycler'", RecyclerView.class);
    target.featuredAppsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_featured_apps, "field 'featuredAppsRecycler'", RecyclerView.class);
    target.mostUsedAppsHeader = Utils.findRequiredViewAsType(source, R.id.header_most_used_apps, "field 'mostUsedAppsHeader'", ViewGroup.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
      target.quiz_container = Utils.findRequiredViewAsType(source, R.id.quiz_container, "field 'quiz_container'", RelativeLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adLayout'", NativeAdLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.feturedAppsHeader = Utils.findRequiredViewAsType(source, R.id.header_featured_apps, "field 'feturedAppsHeader'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    target.recommendedRecycler = null;
    target.installedAppsRecycler = null;
    target.featuredAppsRecycler = null;
    target.mostUsedAppsHeader = null;
    target.adContainer = null;
    target.quiz_container = null;
    target.adLayout = null;
    target.progressBar = null;
    target.feturedAppsHeader = null;
  }
}
