/*
 * Binds the views of the fragment_store_order_confirm layout to typed final fields, so
 * order-confirmation code can reach them without its own lookups. inflate builds the view tree and
 * passes it to bind. bind looks up twenty-eight required child views by id in a fixed order and
 * hands them, with the root, to the private constructor. The constructor is called only from bind,
 * so each field is set once and holds a found view. The first id that is not found stops the
 * lookups and raises a NullPointerException naming that id.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentStoreOrderConfirmBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to ConstraintLayout; getRoot returns exactly this view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by R.id.store_ali_pay; the next field, aliPayLabel, comes from R.id.store_ali_pay_tv
   * instead.
   */
  @NonNull
  public final TextView aliPayText;

  @NonNull
  public final TextView aliPayLabel;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SuperButton confirmButton;

  /**
   * Found by R.id.store_default_tv, while defaultToAddressText below comes from
   * R.id.store_default_tv_to_address.
   */
  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultToAddressText;

  @NonNull
  public final TextView expensesContent;

  @NonNull
  public final TextView expensesNum;

  /**
   * Found by R.id.store_expenses_tv, not by an id ending in label.
   */
  @NonNull
  public final TextView expensesLabel;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsTitle;

  /**
   * Found by R.id.store_ic_adderss, spelled that way in the layout ids; renaming either side
   * breaks the lookup.
   */
  @NonNull
  public final ImageView addressIcon;

  /**
   * Found by R.id.store_ic_goods and typed as the XUI RadiusImageView, not a plain ImageView.
   */
  @NonNull
  public final RadiusImageView goodsImage;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final ConstraintLayout orderAddressInfo;

  @NonNull
  public final ConstraintLayout orderAddressInfoLayout;

  @NonNull
  public final LinearLayout orderConfirmBanner;

  /**
   * Found by R.id.store_order_confirm_toolbar; this is the AndroidX Toolbar class, so the layout
   * must use that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView payNum;

  /**
   * Found by R.id.store_pay_style; the name says layout because the view is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout payStyleLayout;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView priceText;

  /**
   * The last three fields, from R.id.store_view, store_view1 and store_view2, are typed as plain
   * View, so any widget class with those ids passes.
   */
  @NonNull
  public final View storeView;

  @NonNull
  public final View storeView1;

  @NonNull
  public final View storeView2;

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores the references without
   * checks. The argument order in that call must match this parameter list exactly: many
   * neighbours share the TextView type, and a swap would still compile but bind the wrong widget.
   */
  private FragmentStoreOrderConfirmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView aliPayText, @NonNull TextView aliPayLabel, @NonNull ImageView backIcon,
      @NonNull SuperButton confirmButton, @NonNull TextView defaultText,
      @NonNull TextView defaultToAddressText, @NonNull TextView expensesContent,
      @NonNull TextView expensesNum, @NonNull TextView expensesLabel, @NonNull TextView goodsNum,
      @NonNull TextView goodsTitle, @NonNull ImageView addressIcon,
      @NonNull RadiusImageView goodsImage, @NonNull ImageView payIcon,
      @NonNull TextView orderAddress, @NonNull ConstraintLayout orderAddressInfo,
      @NonNull ConstraintLayout orderAddressInfoLayout, @NonNull LinearLayout orderConfirmBanner,
      @NonNull Toolbar toolbar, @NonNull TextView orderName, @NonNull TextView orderPhone,
      @NonNull TextView payNum, @NonNull ConstraintLayout payStyleLayout,
      @NonNull TextView payText, @NonNull TextView priceText, @NonNull View storeView,
      @NonNull View storeView1, @NonNull View storeView2) {
    this.rootLayout = rootLayout;
    this.aliPayText = aliPayText;
    this.aliPayLabel = aliPayLabel;
    this.backIcon = backIcon;
    this.confirmButton = confirmButton;
    this.defaultText = defaultText;
    this.defaultToAddressText = defaultToAddressText;
    this.expensesContent = expensesContent;
    this.expensesNum = expensesNum;
    this.expensesLabel = expensesLabel;
    this.goodsNum = goodsNum;
    this.goodsTitle = goodsTitle;
    this.addressIcon = addressIcon;
    this.goodsImage = goodsImage;
    this.payIcon = payIcon;
    this.orderAddress = orderAddress;
    this.orderAddressInfo = orderAddressInfo;
    this.orderAddressInfoLayout = orderAddressInfoLayout;
    this.orderConfirmBanner = orderConfirmBanner;
    this.toolbar = toolbar;
    this.orderName = orderName;
    this.orderPhone = orderPhone;
    this.payNum = payNum;
    this.payStyleLayout = payStyleLayout;
    this.payText = payText;
    this.priceText = priceText;
    this.storeView = storeView;
    this.storeView1 = storeView1;
    this.storeView2 = storeView2;
  }

  /**
   * Returns the view given to bind, which is the top-level view of the inflated layout when the
   * object came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies layout params. The
   * root is then added to the parent here when attachToParent is true, and the result always comes
   * from bind.
   */
  @NonNull
  public static FragmentStoreOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all the required ids, not only on
   * trees built by inflate.
   */
  @NonNull
  public static FragmentStoreOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the exception code
    // below. That is why id is assigned before each lookup: it must hold the id that failed.
    missingId: {
      id = R.id.store_ali_pay;
      TextView aliPayText = rootView.findViewById(id);
      if (aliPayText == null) {
        break missingId;
      }

      id = R.id.store_ali_pay_tv;
      TextView aliPayLabel = rootView.findViewById(id);
      if (aliPayLabel == null) {
        break missingId;
      }

      id = R.id.store_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.store_confirm;
      // findViewById is generic, so the result is cast to SuperButton here; a view of another
      // class with this id throws ClassCastException instead of the missing-id error.
      SuperButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.store_default_tv;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.store_default_tv_to_address;
      TextView defaultToAddressText = rootView.findViewById(id);
      if (defaultToAddressText == null) {
        break missingId;
      }

      id = R.id.store_expenses_content;
      TextView expensesContent = rootView.findViewById(id);
      if (expensesContent == null) {
        break missingId;
      }

      id = R.id.store_expenses_num;
      TextView expensesNum = rootView.findViewById(id);
      if (expensesNum == null) {
        break missingId;
      }

      id = R.id.store_expenses_tv;
      TextView expensesLabel = rootView.findViewById(id);
      if (expensesLabel == null) {
        break missingId;
      }

      id = R.id.store_goods_num;
      TextView goodsNum = rootView.findViewById(id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.store_goods_title;
      TextView goodsTitle = rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.store_ic_adderss;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.store_ic_goods;
      RadiusImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.store_ic_pay;
      ImageView payIcon = rootView.findViewById(id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.store_order_address;
      TextView orderAddress = rootView.findViewById(id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.store_order_address_info;
      ConstraintLayout orderAddressInfo = rootView.findViewById(id);
      if (orderAddressInfo == null) {
        break missingId;
      }

      id = R.id.store_order_address_info_layout;
      ConstraintLayout orderAddressInfoLayout = rootView.findViewById(id);
      if (orderAddressInfoLayout == null) {
        break missingId;
      }

      id = R.id.store_order_confirm_banner;
      LinearLayout orderConfirmBanner = rootView.findViewById(id);
      if (orderConfirmBanner == null) {
        break missingId;
      }

      id = R.id.store_order_confirm_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.store_order_name;
      TextView orderName = rootView.findViewById(id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.store_order_phone;
      TextView orderPhone = rootView.findViewById(id);
      if (orderPhone == null) {
        break missingId;
      }

      id = R.id.store_pay_num;
      TextView payNum = rootView.findViewById(id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.store_pay_style;
      ConstraintLayout payStyleLayout = rootView.findViewById(id);
      if (payStyleLayout == null) {
        break missingId;
      }

      id = R.id.store_pay_tv;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.store_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.store_view;
      View storeView = rootView.findViewById(id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.store_view1;
      View storeView1 = rootView.findViewById(id);
      if (storeView1 == null) {
        break missingId;
      }

      id = R.id.store_view2;
      View storeView2 = rootView.findViewById(id);
      if (storeView2 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root class throws
      // ClassCastException at this point.
      return new FragmentStoreOrderConfirmBinding((ConstraintLayout) rootView, aliPayText,
          aliPayLabel, backIcon, confirmButton, defaultText, defaultToAddressText, expensesContent,
          expensesNum, expensesLabel, goodsNum, goodsTitle, addressIcon, goodsImage, payIcon,
          orderAddress, orderAddressInfo, orderAddressInfoLayout, orderConfirmBanner, toolbar,
          orderName, orderPhone, payNum, payStyleLayout, payText, priceText, storeView, storeView1,
          storeView2);
    }
    // Example: if store_confirm were absent, the lookups before it succeed and id still equals
    // R.id.store_confirm. getResourceName then yields a package:id/store_confirm style name, so
    // the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
