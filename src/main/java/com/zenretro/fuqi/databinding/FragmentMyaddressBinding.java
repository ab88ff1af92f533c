/*
 * Binds the address list screen layout, rooted in a ConstraintLayout, to six typed child views,
 * among them a RecyclerView, a SmartRefreshLayout and a SuperButton. inflate builds the tree and
 * hands it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenretro.fuqi.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentMyaddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final Toolbar addressToolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SuperButton btnAddaddress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so any widget under this id is accepted and only its presence is checked.
   */
  @NonNull
  public final View view;

  private FragmentMyaddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressList, @NonNull Toolbar addressToolbar, @NonNull ImageView back,
      @NonNull SuperButton btnAddaddress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.addressToolbar = addressToolbar;
    this.back = back;
    this.btnAddaddress = btnAddaddress;
    this.refreshLayout = refreshLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind always receives the layout root. parent, when given, still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_myaddress, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyaddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that lookup's id, and only
    // full success reaches the return inside.
    missingId: {
      id = R.id.address_list;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.address_toolbar;
      Toolbar addressToolbar = rootView.findViewById(id);
      if (addressToolbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_addaddress;
      SuperButton btnAddaddress = rootView.findViewById(id);
      if (btnAddaddress == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The typed local casts the found view, so a view under this id that is not a
      // SmartRefreshLayout throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new FragmentMyaddressBinding((ConstraintLayout) rootView, addressList, addressToolbar,
          back, btnAddaddress, refreshLayout, view);
    }
    // Only reached after a break. If back and view were both absent, the search stops at back, and
    // the message ends with ":id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
