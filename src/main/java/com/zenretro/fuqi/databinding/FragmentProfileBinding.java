/*
 * Binds the views of the fragment_profile layout to typed fields. inflate builds the view tree
 * detached, optionally adds it to a parent, and passes the root to bind. bind looks up eleven
 * child views by id and gives them, with the root, to the private constructor. A binding is
 * therefore only created when every lookup succeeds; otherwise bind throws, naming the first id it
 * could not find.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a layout with any
   * other root type fails there with ClassCastException.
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
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadiusImageView userAvatar;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  /**
   * Filled from R.id.view2, while separatorBottom below comes from R.id.view3, so the field names
   * do not match the layout ids.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
      @NonNull SuperButton closeButton, @NonNull LinearLayout homeHeadBanner,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout nameLayout,
      @NonNull Toolbar toolbar, @NonNull RadiusImageView userAvatar, @NonNull LinearLayout userInfo,
      @NonNull TextView userName, @NonNull View separatorTop, @NonNull View separatorBottom) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.closeButton = closeButton;
    this.homeHeadBanner = homeHeadBanner;
    this.avatarLayout = avatarLayout;
    this.nameLayout = nameLayout;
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
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout parameters. Adding the view afterwards means bind receives
    // that root in both cases.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup first sets id and then breaks out of this block on a null result. Control
    // therefore reaches the throw with id naming the first missing view, and later views are never
    // checked. For example, if bt_close is absent, id holds R.id.bt_close and the back view
    // already found is discarded.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view with this id but a different class throws ClassCastException.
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

      id = R.id.ll_avatar;
      LinearLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups succeeded.
      return new FragmentProfileBinding((ConstraintLayout) rootView, back, closeButton,
          homeHeadBanner, avatarLayout, nameLayout, toolbar, userAvatar, userInfo, userName,
          separatorTop, separatorBottom);
    }
    // Runs only after a break. getResourceName turns the int id into a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
