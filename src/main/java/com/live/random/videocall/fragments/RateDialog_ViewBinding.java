/*
 * Binds a RateDialog's rating bar and routes clicks on the rate and rate-later views to its rate
 * and later methods.
 */
package com.live.random.videocall.fragments;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.random.videocall.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View rateView;

  private View rateLaterView;

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rate, "method 'rate'");
    rateView = view;
    // The debouncing listener passes one click to the dialog and ignores further clicks on
    // debounced views until the main thread runs its next posted task, so a double tap does not
    // call rate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_later, "method 'later'");
    rateLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.later();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes after unbinding.
    rateView.setOnClickListener(null);
    rateView = null;
    rateLaterView.setOnClickListener(null);
    rateLaterView = null;
  }
}
