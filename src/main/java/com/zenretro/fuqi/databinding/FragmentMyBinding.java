/*
 * Binds the profile screen layout, whose root is a ConstraintLayout, to thirty-two typed fields
 * for its required child views. These are grouped into rows of ConstraintLayouts, LinearLayouts,
 * icons and text, plus six plain separator-style Views. inflate builds the tree and passes it to
 * bind, which looks up each child by id in a fixed order. bind returns an instance only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind never looks it up by id, and callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allOrderLl;

  @NonNull
  public final ImageView coinBack;

  @NonNull
  public final ImageView icAbout;

  @NonNull
  public final ImageView icAddress;

  /**
   * The ids ic_coin and user_name are also looked up by the home screen binding. Which view comes
   * back depends only on the tree passed to bind, not on the field name.
   */
  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ImageView icSetting;

  /**
   * This field and the other layout fields through layoutUserinfo are ConstraintLayouts. bind
   * casts each found view to that type, so a different container under one of these ids throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutAbout;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutCoin;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutUserinfo;

  @NonNull
  public final TextView orderContent;

  @NonNull
  public final ConstraintLayout orderInfo;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final TextView orderTitle;

  /**
   * returnLl, sendedLl and unsendLl are LinearLayouts, as are orderLl and allOrderLl. A view of
   * another class under these ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout returnLl;

  @NonNull
  public final LinearLayout sendedLl;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final LinearLayout unsendLl;

  @NonNull
  public final TextView userCoin;

  /**
   * Requires the view under user_icon to be a RadiusImageView or a subclass of it.
   */
  @NonNull
  public final RadiusImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfile;

  /**
   * view1 through view6 are typed as plain View, so any widget under these ids is accepted and
   * only its presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, with thirty-three arguments: the root first, then the children in the order bind
   * looks them up. Only bind calls it, after every lookup has succeeded.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout allOrderLl,
      @NonNull ImageView coinBack, @NonNull ImageView icAbout, @NonNull ImageView icAddress,
      @NonNull ImageView icCoin, @NonNull ImageView icHelp, @NonNull ImageView icSetting,
      @NonNull ConstraintLayout layoutAbout, @NonNull ConstraintLayout layoutAddress,
      @NonNull ConstraintLayout layoutCoin, @NonNull ConstraintLayout layoutHelp,
      @NonNull ConstraintLayout layoutSetting, @NonNull ConstraintLayout layoutUserinfo,
      @NonNull TextView orderContent, @NonNull ConstraintLayout orderInfo,
      @NonNull LinearLayout orderLl, @NonNull TextView orderTitle, @NonNull LinearLayout returnLl,
      @NonNull LinearLayout sendedLl, @NonNull TextView tvAbout, @NonNull LinearLayout unsendLl,
      @NonNull TextView userCoin, @NonNull RadiusImageView userIcon, @NonNull TextView userId,
      @NonNull TextView userName, @NonNull ImageView userProfile, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.allOrderLl = allOrderLl;
    this.coinBack = coinBack;
    this.icAbout = icAbout;
    this.icAddress = icAddress;
    this.icCoin = icCoin;
    this.icHelp = icHelp;
    this.icSetting = icSetting;
    this.layoutAbout = layoutAbout;
    this.layoutAddress = layoutAddress;
    this.layoutCoin = layoutCoin;
    this.layoutHelp = layoutHelp;
    this.layoutSetting = layoutSetting;
    this.layoutUserinfo = layoutUserinfo;
    this.orderContent = orderContent;
    this.orderInfo = orderInfo;
    this.orderLl = orderLl;
    this.orderTitle = orderTitle;
    this.returnLl = returnLl;
    this.sendedLl = sendedLl;
    this.tvAbout = tvAbout;
    this.unsendLl = unsendLl;
    this.userCoin = userCoin;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
    this.userProfile = userProfile;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root even when a parent is given.
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Labeled block: each failed lookup breaks to the error code after the block, and only full
    // success reaches the return inside it.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. With
      // order_info and view6 both absent, the search stops at order_info, and that is the id
      // reported.
      id = R.id.all_order_ll;
      // findViewById searches rootView and its descendants. The typed local casts the result, so a
      // view of the wrong class throws ClassCastException rather than the missing-view error.
      LinearLayout allOrderLl = rootView.findViewById(id);
      if (allOrderLl == null) {
        break missingId;
      }

      id = R.id.coin_back;
      ImageView coinBack = rootView.findViewById(id);
      if (coinBack == null) {
        break missingId;
      }

      id = R.id.ic_about;
      ImageView icAbout = rootView.findViewById(id);
      if (icAbout == null) {
        break missingId;
      }

      id = R.id.ic_address;
      ImageView icAddress = rootView.findViewById(id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      ImageView icCoin = rootView.findViewById(id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_help;
      ImageView icHelp = rootView.findViewById(id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = rootView.findViewById(id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.layout_about;
      ConstraintLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ConstraintLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      ConstraintLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layout_help;
      ConstraintLayout layoutHelp = rootView.findViewById(id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ConstraintLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_userinfo;
      ConstraintLayout layoutUserinfo = rootView.findViewById(id);
      if (layoutUserinfo == null) {
        break missingId;
      }

      id = R.id.order_content;
      TextView orderContent = rootView.findViewById(id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.order_info;
      ConstraintLayout orderInfo = rootView.findViewById(id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_ll;
      LinearLayout orderLl = rootView.findViewById(id);
      if (orderLl == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.return_ll;
      LinearLayout returnLl = rootView.findViewById(id);
      if (returnLl == null) {
        break missingId;
      }

      id = R.id.sended_ll;
      LinearLayout sendedLl = rootView.findViewById(id);
      if (sendedLl == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.unsend_ll;
      LinearLayout unsendLl = rootView.findViewById(id);
      if (unsendLl == null) {
        break missingId;
      }

      id = R.id.user_coin;
      TextView userCoin = rootView.findViewById(id);
      if (userCoin == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RadiusImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile;
      ImageView userProfile = rootView.findViewById(id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.view1;
      // The local is a plain View, so no narrowing cast applies and only the null check can fail
      // here.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise, after all thirty-two lookups have passed.
      return new FragmentMyBinding((ConstraintLayout) rootView, allOrderLl, coinBack, icAbout,
          icAddress, icCoin, icHelp, icSetting, layoutAbout, layoutAddress, layoutCoin, layoutHelp,
          layoutSetting, layoutUserinfo, orderContent, orderInfo, orderLl, orderTitle, returnLl,
          sendedLl, tvAbout, unsendLl, userCoin, userIcon, userId, userName, userProfile, view1,
          view2, view3, view4, view5, view6);
    }
    // getResourceName yields the full name with package, type and entry, so a missing view6 gives
    // "Missing required view with ID: <package>:id/view6".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
