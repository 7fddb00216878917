/*
 * Connects FeaturedAppHolder to its row view. It fills the name and icon fields and puts a
 * debounced click listener on app_layout that calls openApp; unbind undoes both.
 */
package com.live.random.videocall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class FeaturedAppHolder_ViewBinding implements Unbinder {
  private FeaturedAppHolder target;

  /**
   * Kept only so that unbind can remove the listener; the holder has no field for this view.
   */
  private View appLayoutView;

  public FeaturedAppHolder_ViewBinding(final FeaturedAppHolder target, View source) {
    this.target = target;

    View view;
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_layout, "method 'openApp'");
    appLayoutView = view;
    // DebouncingOnClickListener drops further taps until the main thread has finished handling the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openApp();
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedAppHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.appIcon = null;

    appLayoutView.setOnClickListener(null);
    appLayoutView = null;
  }
}
