/*
 * Connects three required views in a BoxDetailFragment layout to its onViewCliked handler through
 * debounced click listeners. It keeps references to the views so that unbind can detach those
 * listeners. The constructor does all the binding. unbind may run once, and a second call throws.
 */
package com.zenretro.fuqi.fragment.box;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenretro.fuqi.R;

public class BoxDetailFragment_ViewBinding implements Unbinder {
  private BoxDetailFragment target;

  private View icCoinView;

  private View myCoinView;

  private View toPayCoinView;

  @UiThread
  public BoxDetailFragment_ViewBinding(final BoxDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The quoted text only names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.detail_ic_coin, "method 'onViewCliked'");
    icCoinView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // calls onViewCliked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tv_my_coin, "method 'onViewCliked'");
    myCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_to_pay_coin, "method 'onViewCliked'");
    toPayCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null before anything else, so a repeated unbind fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    icCoinView.setOnClickListener(null);
    icCoinView = null;
    myCoinView.setOnClickListener(null);
    myCoinView = null;
    toPayCoinView.setOnClickListener(null);
    toPayCoinView = null;
  }
}
