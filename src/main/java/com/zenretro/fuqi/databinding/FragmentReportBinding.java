/*
 * Binds the fragment_report layout to typed fields in the same way as the profile binding, but
 * with nine child views and no avatar or name rows. inflate produces a detached root, optionally
 * adds it to a parent, and delegates to bind. bind either builds the binding from all nine views
 * or throws, naming the first id it did not find.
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

public final class FragmentReportBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, so a differently typed root fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SuperButton closeButton;

  @NonNull
  public final LinearLayout homeHeadBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadiusImageView userAvatar;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  /**
   * Called only from bind, after all nine views were found non-null.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
      @NonNull SuperButton closeButton, @NonNull LinearLayout homeHeadBanner,
      @NonNull Toolbar toolbar, @NonNull RadiusImageView userAvatar, @NonNull LinearLayout userInfo,
      @NonNull TextView userName, @NonNull View separatorTop, @NonNull View separatorBottom) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.closeButton = closeButton;
    this.homeHeadBanner = homeHeadBanner;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
    this.userName = userName;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind gets that root
    // whether or not it is then added to parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was missing.
    // The method stops at the first absence, so a layout missing both user_name and view3 reports
    // only user_name.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_close;
      SuperButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.home_head_banner;
      LinearLayout homeHeadBanner = rootView.findViewById(id);
      if (homeHeadBanner == null) {
        break missingId;
      }

      // Looks up the same profile_toolbar id that the profile binding uses for its toolbar.
      id = R.id.profile_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RadiusImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view2;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.view3;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      // Reached only if none of the nine lookups broke out of the block.
      return new FragmentReportBinding((ConstraintLayout) rootView, back, closeButton,
          homeHeadBanner, toolbar, userAvatar, userInfo, userName, separatorTop, separatorBottom);
    }
    // getResourceName turns the failing int id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
