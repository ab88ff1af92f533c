/*
 * Gives typed access to the views of the fragment_boxdetail layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up
 * twenty-eight views in a fixed order. bind passes them to the private constructor, where each
 * lands in a final field. The binding holds references only and has no state or behaviour beyond
 * getRoot. Any absent ID aborts binding with a NullPointerException naming the first one found
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.widget.ImageBanner;

/**
 * Built only through bind, as the constructor is private; fields cannot be reassigned after that.
 */
public final class FragmentBoxdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  /**
   * ImageBanner is a project widget class. The view at bl_horizontal must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageBanner blHorizontal;

  @NonNull
  public final LinearLayout btnBottom;

  @NonNull
  public final ImageView detailIcCoin;

  @NonNull
  public final ImageView detailToPayCoin;

  @NonNull
  public final TextView detailTvMyCoin;

  @NonNull
  public final LinearLayout homeHeadBanner;

  @NonNull
  public final Toolbar homeHeadToolbar;

  @NonNull
  public final ImageView icBaodi;

  @NonNull
  public final ImageView icGoodsOpenBtn;

  /**
   * icGoodsWindow, recyclerView and runTv are all RecyclerViews, whatever their names; a layout
   * change that gives any of them another widget type breaks bind at that lookup.
   */
  @NonNull
  public final RecyclerView icGoodsWindow;

  @NonNull
  public final TextView icGoodsWindowView;

  @NonNull
  public final ImageView icLevel;

  @NonNull
  public final ImageView icTryPlay;

  @NonNull
  public final ImageView ivGoodsBottom;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llPayFive;

  @NonNull
  public final LinearLayout llPayOne;

  @NonNull
  public final TextView payFivePrice;

  @NonNull
  public final TextView payOnePrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView runTv;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPrice1;

  /**
   * Assigns each argument to the field of the same name and does nothing else. The argument order
   * must match the call at the end of bind: several parameters share a type, so a swap would still
   * compile.
   */
  private FragmentBoxdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull ImageBanner blHorizontal, @NonNull LinearLayout btnBottom,
      @NonNull ImageView detailIcCoin, @NonNull ImageView detailToPayCoin,
      @NonNull TextView detailTvMyCoin, @NonNull LinearLayout homeHeadBanner,
      @NonNull Toolbar homeHeadToolbar, @NonNull ImageView icBaodi,
      @NonNull ImageView icGoodsOpenBtn, @NonNull RecyclerView icGoodsWindow,
      @NonNull TextView icGoodsWindowView, @NonNull ImageView icLevel,
      @NonNull ImageView icTryPlay, @NonNull ImageView ivGoodsBottom,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llPayFive,
      @NonNull LinearLayout llPayOne, @NonNull TextView payFivePrice,
      @NonNull TextView payOnePrice, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView runTv,
      @NonNull TextView text2, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPrice1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.blHorizontal = blHorizontal;
    this.btnBottom = btnBottom;
    this.detailIcCoin = detailIcCoin;
    this.detailToPayCoin = detailToPayCoin;
    this.detailTvMyCoin = detailTvMyCoin;
    this.homeHeadBanner = homeHeadBanner;
    this.homeHeadToolbar = homeHeadToolbar;
    this.icBaodi = icBaodi;
    this.icGoodsOpenBtn = icGoodsOpenBtn;
    this.icGoodsWindow = icGoodsWindow;
    this.icGoodsWindowView = icGoodsWindowView;
    this.icLevel = icLevel;
    this.icTryPlay = icTryPlay;
    this.ivGoodsBottom = ivGoodsBottom;
    this.llCoin = llCoin;
    this.llPayFive = llPayFive;
    this.llPayOne = llPayOne;
    this.payFivePrice = payFivePrice;
    this.payOnePrice = payOnePrice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.runTv = runTv;
    this.text2 = text2;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPrice1 = tvGoodsPrice1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only with attachToParent false, because addView is called on it otherwise.
   */
  @NonNull
  public static FragmentBoxdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root, not parent. A non-null
    // parent still supplies layout params, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_boxdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere; it needs the root to be a
   * ConstraintLayout and every one of the twenty-eight IDs to resolve to a view of the declared
   * class.
   */
  @NonNull
  public static FragmentBoxdetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was missing. For example, if ic_level is absent, the thirteen lookups before it
    // succeed and the fourteenth returns null. The break then skips the remaining fourteen, and
    // the message names ic_level.
    missingId: {
      // Setting id before every lookup is what lets the code after the block report the right
      // name; a lookup added without this step would be reported under the previous ID.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bl_horizontal;
      ImageBanner blHorizontal = rootView.findViewById(id);
      if (blHorizontal == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      LinearLayout btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.detail_ic_coin;
      ImageView detailIcCoin = rootView.findViewById(id);
      if (detailIcCoin == null) {
        break missingId;
      }

      id = R.id.detail_to_pay_coin;
      ImageView detailToPayCoin = rootView.findViewById(id);
      if (detailToPayCoin == null) {
        break missingId;
      }

      id = R.id.detail_tv_my_coin;
      TextView detailTvMyCoin = rootView.findViewById(id);
      if (detailTvMyCoin == null) {
        break missingId;
      }

      id = R.id.home_head_banner;
      LinearLayout homeHeadBanner = rootView.findViewById(id);
      if (homeHeadBanner == null) {
        break missingId;
      }

      id = R.id.home_head_toolbar;
      Toolbar homeHeadToolbar = rootView.findViewById(id);
      if (homeHeadToolbar == null) {
        break missingId;
      }

      id = R.id.ic_baodi;
      ImageView icBaodi = rootView.findViewById(id);
      if (icBaodi == null) {
        break missingId;
      }

      id = R.id.ic_goods_open_btn;
      ImageView icGoodsOpenBtn = rootView.findViewById(id);
      if (icGoodsOpenBtn == null) {
        break missingId;
      }

      id = R.id.ic_goods_window;
      RecyclerView icGoodsWindow = rootView.findViewById(id);
      if (icGoodsWindow == null) {
        break missingId;
      }

      id = R.id.ic_goods_window_view;
      TextView icGoodsWindowView = rootView.findViewById(id);
      if (icGoodsWindowView == null) {
        break missingId;
      }

      id = R.id.ic_level;
      ImageView icLevel = rootView.findViewById(id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.ic_try_play;
      ImageView icTryPlay = rootView.findViewById(id);
      if (icTryPlay == null) {
        break missingId;
      }

      id = R.id.iv_goods_bottom;
      ImageView ivGoodsBottom = rootView.findViewById(id);
      if (ivGoodsBottom == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_pay_five;
      LinearLayout llPayFive = rootView.findViewById(id);
      if (llPayFive == null) {
        break missingId;
      }

      id = R.id.ll_pay_one;
      LinearLayout llPayOne = rootView.findViewById(id);
      if (llPayOne == null) {
        break missingId;
      }

      id = R.id.pay_five_price;
      TextView payFivePrice = rootView.findViewById(id);
      if (payFivePrice == null) {
        break missingId;
      }

      id = R.id.pay_one_price;
      TextView payOnePrice = rootView.findViewById(id);
      if (payOnePrice == null) {
        break missingId;
      }

      // recyclerView and refreshLayout are the same ID constants the box feed binding uses. Each
      // lookup searches only rootView and its descendants, so other layouts can reuse them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.run_tv;
      RecyclerView runTv = rootView.findViewById(id);
      if (runTv == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price1;
      TextView tvGoodsPrice1 = rootView.findViewById(id);
      if (tvGoodsPrice1 == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null; the cast to
      // ConstraintLayout throws ClassCastException if the tree's root is another type.
      return new FragmentBoxdetailBinding((ConstraintLayout) rootView, appBarLayout, back,
          blHorizontal, btnBottom, detailIcCoin, detailToPayCoin, detailTvMyCoin, homeHeadBanner,
          homeHeadToolbar, icBaodi, icGoodsOpenBtn, icGoodsWindow, icGoodsWindowView, icLevel,
          icTryPlay, ivGoodsBottom, llCoin, llPayFive, llPayOne, payFivePrice, payOnePrice,
          recyclerView, refreshLayout, runTv, text2, tvGoodsName, tvGoodsPrice, tvGoodsPrice1);
    }
    // getResourceName gives the full package:type/entry name for id, so the exception text names
    // the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
