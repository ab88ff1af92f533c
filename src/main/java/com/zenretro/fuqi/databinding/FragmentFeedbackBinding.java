/*
 * Binds the fragment_feedback layout to sixteen typed fields under a ConstraintLayout root, among
 * them four XUI ExpandableLayout sections, four SuperTextView rows, a SuperButton and an AppCompat
 * Toolbar. inflate produces the view tree and forwards its root to bind. bind resolves the IDs in
 * order and either builds the binding or throws for the first missing one. The fields are final
 * and set once, so a binding keeps referring to the views it was built with.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the concrete ConstraintLayout type. bind casts to this type, so a
   * layout whose root element differs fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ExpandableLayout expCharge;

  @NonNull
  public final ExpandableLayout expDiliver;

  @NonNull
  public final ExpandableLayout expGoods;

  @NonNull
  public final ExpandableLayout expPlay;

  @NonNull
  public final LinearLayout homeHeadBanner;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final SuperButton sbService;

  @NonNull
  public final SuperTextView stvCharge;

  @NonNull
  public final SuperTextView stvDeliver;

  @NonNull
  public final SuperTextView stvGoods;

  @NonNull
  public final SuperTextView stvPlay;

  @NonNull
  public final Toolbar tbNavBar;

  @NonNull
  public final TextView tvContent;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ExpandableLayout expCharge, @NonNull ExpandableLayout expDiliver,
      @NonNull ExpandableLayout expGoods, @NonNull ExpandableLayout expPlay,
      @NonNull LinearLayout homeHeadBanner, @NonNull LinearLayout llDeliver,
      @NonNull LinearLayout llGoods, @NonNull LinearLayout llPlay,
      @NonNull SuperButton sbService, @NonNull SuperTextView stvCharge,
      @NonNull SuperTextView stvDeliver, @NonNull SuperTextView stvGoods,
      @NonNull SuperTextView stvPlay, @NonNull Toolbar tbNavBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.back = back;
    this.expCharge = expCharge;
    this.expDiliver = expDiliver;
    this.expGoods = expGoods;
    this.expPlay = expPlay;
    this.homeHeadBanner = homeHeadBanner;
    this.llDeliver = llDeliver;
    this.llGoods = llGoods;
    this.llPlay = llPlay;
    this.sbService = sbService;
    this.stvCharge = stvCharge;
    this.stvDeliver = stvDeliver;
    this.stvGoods = stvGoods;
    this.stvPlay = stvPlay;
    this.tbNavBar = tbNavBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root, which bind needs;
    // passing parent still gives the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Attachment is done here instead, after inflation; with attachToParent true and a null
    // parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error below reports the view that was not found.
    int id;
    // A lookup that returns null breaks out of the labeled block, skipping all later lookups and
    // the return; only a run in which all sixteen views are found reaches the constructor. If both
    // exp_goods and tb_nav_bar were missing, exp_goods is checked first, so the message names only
    // it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exp_charge;
      ExpandableLayout expCharge = rootView.findViewById(id);
      if (expCharge == null) {
        break missingId;
      }

      id = R.id.exp_diliver;
      ExpandableLayout expDiliver = rootView.findViewById(id);
      if (expDiliver == null) {
        break missingId;
      }

      id = R.id.exp_goods;
      ExpandableLayout expGoods = rootView.findViewById(id);
      if (expGoods == null) {
        break missingId;
      }

      id = R.id.exp_play;
      ExpandableLayout expPlay = rootView.findViewById(id);
      if (expPlay == null) {
        break missingId;
      }

      id = R.id.home_head_banner;
      LinearLayout homeHeadBanner = rootView.findViewById(id);
      if (homeHeadBanner == null) {
        break missingId;
      }

      id = R.id.ll_deliver;
      LinearLayout llDeliver = rootView.findViewById(id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.sb_service;
      SuperButton sbService = rootView.findViewById(id);
      if (sbService == null) {
        break missingId;
      }

      id = R.id.stv_charge;
      SuperTextView stvCharge = rootView.findViewById(id);
      if (stvCharge == null) {
        break missingId;
      }

      id = R.id.stv_deliver;
      SuperTextView stvDeliver = rootView.findViewById(id);
      if (stvDeliver == null) {
        break missingId;
      }

      id = R.id.stv_goods;
      SuperTextView stvGoods = rootView.findViewById(id);
      if (stvGoods == null) {
        break missingId;
      }

      id = R.id.stv_play;
      SuperTextView stvPlay = rootView.findViewById(id);
      if (stvPlay == null) {
        break missingId;
      }

      id = R.id.tb_nav_bar;
      Toolbar tbNavBar = rootView.findViewById(id);
      if (tbNavBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Every view passed here was checked for null above; the root itself is not looked up, only
      // cast to ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, back, expCharge, expDiliver,
          expGoods, expPlay, homeHeadBanner, llDeliver, llGoods, llPlay, sbService, stvCharge,
          stvDeliver, stvGoods, stvPlay, tbNavBar, tvContent);
    }
    // Turns the numeric ID into its full resource name, for example "com.zenretro.fuqi:id/back",
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see this NullPointerException whenever the layout and this class
    // disagree on a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
