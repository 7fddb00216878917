/*
 * Binds ConsentDialog's four switch fields to views in its layout and sets click handlers that
 * call submit and privacyPolicy. The clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.live.random.videocall.fragments;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class ConsentDialog_ViewBinding implements Unbinder {
  private ConsentDialog target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View submitView;

  private View privacyPolicyView;

  @UiThread
  public ConsentDialog_ViewBinding(ConsentDialog target, View source) {
    this.target = target;

    target.adMob = Utils.findRequiredViewAsType(source, R.id.switch_admob, "field 'adMob'", Switch.class);
    target.fabric = Utils.findRequiredViewAsType(source, R.id.switch_fabric, "field 'fabric'", Switch.class);
    target.firebase = Utils.findRequiredViewAsType(source, R.id.switch_firebase, "field 'firebase'", Switch.class);
    target.onesignal = Utils.findRequiredViewAsType(source, R.id.switch_onesignal, "field 'onesignal'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, so a quick double tap runs submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsentDialog target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adMob = null;
    target.fabric = null;
    target.firebase = null;
    target.onesignal = null;

    // The listeners are removed before the view references are dropped, so these views can no
    // longer call into the dialog.
    submitView.setOnClickListener(null);
    submitView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
