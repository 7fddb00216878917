/*
 * Connects GameHolder to its row view. It fills the name, icon and card fields and sets a
 * debounced listener on app_layout that calls openApp; unbind clears all of them.
 */
package com.live.random.videocall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class GameHolder_ViewBinding implements Unbinder {
  private GameHolder target;

  private View appLayoutView;

  public GameHolder_ViewBinding(final GameHolder target, View source) {
    this.target = target;

    View view;
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    // One lookup serves both the appLayout field and the click method; castView then checks that
    // the view is a CardView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.app_layout, "field 'appLayout' and method 'openApp'");
    target.appLayout = Utils.castView(view, R.id.app_layout, "field 'appLayout'", CardView.class);
    appLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openApp();
      }
    });
  }

  @Override
  public void unbind() {
    GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.appIcon = null;
    target.appLayout = null;

    // Clears whatever listener app_layout has at this point, including one set later by
    // setDataToViews.
    appLayoutView.setOnClickListener(null);
    appLayoutView = null;
  }
}
