/*
 * Wraps the inflated fragment_boxinfo layout and gives callers typed, non-null references to
 * fourteen of its views plus the ConstraintLayout root. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind looks up every view by ID in a fixed
 * order and only then calls the private constructor, so a binding object exists only when all
 * lookups succeeded. Instances hold nothing beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenretro.fuqi.R;

public final class FragmentBoxinfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type matches the cast in bind, so that cast
   * throws ClassCastException if the layout's root element is any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allCheck;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final ImageView icBoxNone;

  @NonNull
  public final ImageView icBtnReturn;

  @NonNull
  public final ImageView icBtnSend;

  @NonNull
  public final ImageView ivDeliverClose;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llDeliverInfo;

  @NonNull
  public final LinearLayout llRefreshLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragmentBoxinfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allCheck,
      @NonNull TextView checkTv, @NonNull ImageView icBoxNone, @NonNull ImageView icBtnReturn,
      @NonNull ImageView icBtnSend, @NonNull ImageView ivDeliverClose, @NonNull ImageView ivGoBack,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llDeliverInfo,
      @NonNull LinearLayout llRefreshLayout, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.checkTv = checkTv;
    this.icBoxNone = icBoxNone;
    this.icBtnReturn = icBtnReturn;
    this.icBtnSend = icBtnSend;
    this.ivDeliverClose = ivDeliverClose;
    this.ivGoBack = ivGoBack;
    this.layoutBottom = layoutBottom;
    this.llDeliverInfo = llDeliverInfo;
    this.llRefreshLayout = llRefreshLayout;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because with true the
    // inflater would return the parent rather than the layout root, and bind would then search and
    // cast the wrong view. Passing parent still lets the inflater build layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_boxinfo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxinfoBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID whose view was missing.
    int id;
    // The labeled block is a single exit for any failed lookup: the first null breaks out,
    // skipping the remaining lookups and the return, and control falls to the exception below. For
    // example, if ic_btn_return is absent, id is left at R.id.ic_btn_return and the later IDs are
    // never tried, so only the first missing view is reported.
    missingId: {
      id = R.id.all_check;
      ImageView allCheck = rootView.findViewById(id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.check_tv;
      TextView checkTv = rootView.findViewById(id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.ic_box_none;
      ImageView icBoxNone = rootView.findViewById(id);
      if (icBoxNone == null) {
        break missingId;
      }

      id = R.id.ic_btn_return;
      ImageView icBtnReturn = rootView.findViewById(id);
      if (icBtnReturn == null) {
        break missingId;
      }

      id = R.id.ic_btn_send;
      ImageView icBtnSend = rootView.findViewById(id);
      if (icBtnSend == null) {
        break missingId;
      }

      id = R.id.iv_deliver_close;
      ImageView ivDeliverClose = rootView.findViewById(id);
      if (ivDeliverClose == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = rootView.findViewById(id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_deliver_info;
      LinearLayout llDeliverInfo = rootView.findViewById(id);
      if (llDeliverInfo == null) {
        break missingId;
      }

      id = R.id.ll_refreshLayout;
      LinearLayout llRefreshLayout = rootView.findViewById(id);
      if (llRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new FragmentBoxinfoBinding((ConstraintLayout) rootView, allCheck, checkTv, icBoxNone,
          icBtnReturn, icBtnSend, ivDeliverClose, ivGoBack, layoutBottom, llDeliverInfo,
          llRefreshLayout, llTitle, recyclerView, refreshLayout, title);
    }
    // getResourceName gives the full name, such as "com.zenretro.fuqi:id/title", so the message
    // names the exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
