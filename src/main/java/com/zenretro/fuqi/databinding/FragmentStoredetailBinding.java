/*
 * Binds the views of the fragment_storedetail layout to typed final fields. inflate builds the
 * tree and passes it to bind. bind looks up thirteen required children by id in a fixed order,
 * then calls the private constructor with them and the root. Lookup stops at the first id that is
 * absent, and a NullPointerException names it.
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

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentStoredetailBinding implements ViewBinding {
  /**
   * Root given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by R.id.back; payButton below is found by R.id.btn_pay and goodsIcon by R.id.goods_ic.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final SuperButton payButton;

  /**
   * Typed as the XUI XUIFrameLayout, so the view with id goods_detail_card_view must be that
   * class.
   */
  @NonNull
  public final XUIFrameLayout goodsDetailCardView;

  @NonNull
  public final RadiusImageView goodsIcon;

  @NonNull
  public final TextView goodsMessage;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final LinearLayout homeHeadBanner;

  @NonNull
  public final TextView payNum;

  /**
   * Uses R.id.recyclerView, the same id the storefeed binding uses; each lookup searches only its
   * own root, so the shared id does not clash.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar storeDetailToolbar;

  /**
   * Found by R.id.top, which is why the field name differs from the id.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Called only from bind once every view is found. Arguments are positional, and several TextView
   * parameters sit side by side, so their order must match the call in bind.
   */
  private FragmentStoredetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backIcon, @NonNull TextView boxTitle, @NonNull SuperButton payButton,
      @NonNull XUIFrameLayout goodsDetailCardView, @NonNull RadiusImageView goodsIcon,
      @NonNull TextView goodsMessage, @NonNull TextView goodsPrice, @NonNull TextView goodsTitle,
      @NonNull LinearLayout homeHeadBanner, @NonNull TextView payNum,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar storeDetailToolbar,
      @NonNull ConstraintLayout topLayout) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.boxTitle = boxTitle;
    this.payButton = payButton;
    this.goodsDetailCardView = goodsDetailCardView;
    this.goodsIcon = goodsIcon;
    this.goodsMessage = goodsMessage;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
    this.homeHeadBanner = homeHeadBanner;
    this.payNum = payNum;
    this.recyclerView = recyclerView;
    this.storeDetailToolbar = storeDetailToolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Always inflates without attaching, so the parent only shapes the layout params. The root is
   * added to parent here when attachToParent is true, then wired by bind.
   */
  @NonNull
  public static FragmentStoredetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoredetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block lands on the exception code, with id still holding the id whose
    // lookup just returned null.
    missingId: {
      id = R.id.back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.box_title;
      TextView boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      SuperButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.goods_detail_card_view;
      XUIFrameLayout goodsDetailCardView = rootView.findViewById(id);
      if (goodsDetailCardView == null) {
        break missingId;
      }

      id = R.id.goods_ic;
      RadiusImageView goodsIcon = rootView.findViewById(id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.goods_message;
      TextView goodsMessage = rootView.findViewById(id);
      if (goodsMessage == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.home_head_banner;
      LinearLayout homeHeadBanner = rootView.findViewById(id);
      if (homeHeadBanner == null) {
        break missingId;
      }

      id = R.id.pay_num;
      TextView payNum = rootView.findViewById(id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.store_detail_toolbar;
      Toolbar storeDetailToolbar = rootView.findViewById(id);
      if (storeDetailToolbar == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentStoredetailBinding((ConstraintLayout) rootView, backIcon, boxTitle,
          payButton, goodsDetailCardView, goodsIcon, goodsMessage, goodsPrice, goodsTitle,
          homeHeadBanner, payNum, recyclerView, storeDetailToolbar, topLayout);
    }
    // For example, a missing btn_pay leaves id at R.id.btn_pay, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
