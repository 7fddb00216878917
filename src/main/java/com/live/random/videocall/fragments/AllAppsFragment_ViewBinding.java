/*
 * Assigns the fragment's appsRecycler from the view with id apps_recycler when constructed, and
 * sets that field back to null on unbind.
 */
package com.live.random.videocall.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class AllAppsFragment_ViewBinding implements Unbinder {
  private AllAppsFragment target;

  @UiThread
  public AllAppsFragment_ViewBinding(AllAppsFragment target, View source) {
    this.target = target;

    target.appsRecycler = Utils.findRequiredViewAsType(source, R.id.apps_recycler, "field 'appsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppsFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appsRecycler = null;
  }
}
