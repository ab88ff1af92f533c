/*
 * Binding for fragment_ordersuccess: a LinearLayout root with two views typed only as View,
 * look_order and order_success_back, plus a RecyclerView and a SmartRefreshLayout. All four are
 * looked up once in bind.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenretro.fuqi.R;

public final class FragmentOrdersuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so a widget of any type with this id satisfies bind, and callers get only View
   * methods such as setOnClickListener.
   */
  @NonNull
  public final View lookOrder;

  @NonNull
  public final View orderSuccessBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOrdersuccessBinding(@NonNull LinearLayout rootView, @NonNull View lookOrder,
      @NonNull View orderSuccessBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lookOrder = lookOrder;
    this.orderSuccessBack = orderSuccessBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ordersuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersuccessBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. With look_order present and order_success_back absent,
    // id ends on R.id.order_success_back, the exception names it, and recyclerView is never
    // reached.
    missingId: {
      id = R.id.look_order;
      View lookOrder = rootView.findViewById(id);
      if (lookOrder == null) {
        break missingId;
      }

      id = R.id.order_success_back;
      View orderSuccessBack = rootView.findViewById(id);
      if (orderSuccessBack == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentOrdersuccessBinding((LinearLayout) rootView,
          lookOrder, orderSuccessBack, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
