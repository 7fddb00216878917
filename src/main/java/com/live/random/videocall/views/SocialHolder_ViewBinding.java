/*
 * Binds a SocialHolder to its row layout. It stores the name, icon and percentage views in the
 * holder and sends debounced clicks on app_layout to openApp. unbind nulls them, detaches the
 * listener and throws if called a second time.
 */
package com.live.random.videocall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class SocialHolder_ViewBinding implements Unbinder {
  private SocialHolder target;

  private View appLayout;

  public SocialHolder_ViewBinding(final SocialHolder target, View source) {
    this.target = target;

    View view;
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.appPercentage = Utils.findRequiredViewAsType(source, R.id.app_percentage, "field 'appPercentage'", TextView.class);
    // The row container, not the icon or text, receives the click, and a layout without app_layout
    // makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.app_layout, "method 'openApp'");
    appLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openApp();
      }
    });
  }

  @Override
  public void unbind() {
    SocialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.appIcon = null;
    target.appPercentage = null;

    appLayout.setOnClickListener(null);
    appLayout = null;
  }
}
