/*
 * Holder for fragment_order_feed, the one layout in this group with a FrameLayout root. bind
 * fetches the ic_order_none ImageView, the RecyclerView and the SmartRefreshLayout by id and
 * stores them.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenretro.fuqi.R;

public final class FragmentOrderFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icOrderNone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOrderFeedBinding(@NonNull FrameLayout rootView, @NonNull ImageView icOrderNone,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.icOrderNone = icOrderNone;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only if attachToParent is true; a null
    // parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_order_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ic_order_none, then recyclerView, then refreshLayout, and the first null breaks
    // out with id left on it. For example, a layout missing only refreshLayout produces a message
    // naming refreshLayout.
    missingId: {
      id = R.id.ic_order_none;
      ImageView icOrderNone = rootView.findViewById(id);
      if (icOrderNone == null) {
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

      // The cast expects a FrameLayout root, which is why getRoot returns FrameLayout; a
      // LinearLayout root would throw ClassCastException.
      return new FragmentOrderFeedBinding((FrameLayout) rootView,
          icOrderNone, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
