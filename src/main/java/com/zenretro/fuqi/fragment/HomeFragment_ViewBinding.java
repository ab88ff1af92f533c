/*
 * Connects the home fragment's seven clickable views to HomeFragment.onViewCliked and later
 * releases them. The constructor looks up each view in source by id, keeps a reference to it, and
 * gives it a debouncing click listener that forwards the tapped view to target. unbind removes
 * every listener and drops the references. The ids match those in HomeFragment's @OnClick list,
 * and unbind may run only once per binding.
 */
package com.zenretro.fuqi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenretro.fuqi.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvRule;

  private View userName;

  private View tvOpenBtn;

  private View toPayCoin;

  private View rivHeadPic;

  private View userCoinNum;

  private View icCoin;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming onViewCliked when source lacks the id, so a
    // layout missing any of these views fails here, not on a tap.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewCliked'");
    tvRule = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "method 'onViewCliked'");
    userName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_btn, "method 'onViewCliked'");
    tvOpenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_pay_coin, "method 'onViewCliked'");
    toPayCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head_pic, "method 'onViewCliked'");
    rivHeadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_coin_num, "method 'onViewCliked'");
    userCoinNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_coin, "method 'onViewCliked'");
    icCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared so these views no longer call into the fragment after unbind.
    tvRule.setOnClickListener(null);
    tvRule = null;
    userName.setOnClickListener(null);
    userName = null;
    tvOpenBtn.setOnClickListener(null);
    tvOpenBtn = null;
    toPayCoin.setOnClickListener(null);
    toPayCoin = null;
    rivHeadPic.setOnClickListener(null);
    rivHeadPic = null;
    userCoinNum.setOnClickListener(null);
    userCoinNum = null;
    icCoin.setOnClickListener(null);
    icCoin = null;
  }
}
