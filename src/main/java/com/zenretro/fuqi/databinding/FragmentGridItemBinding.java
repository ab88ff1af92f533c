/*
 * Resolves three views of fragment_grid_item and keeps them with the LinearLayout root. inflate
 * creates the tree and calls bind, which returns a binding only when all three IDs are found and
 * otherwise throws, naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;

/**
 * Binds the back arrow, coin balance and grid of fragment_grid_item under a root LinearLayout.
 */
public final class FragmentGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView userCoinNum;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView userCoinNum, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.userCoinNum = userCoinNum;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, is returned and cast in bind; parent
    // only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, user_coin_num, then recyclerView, and a null at any step breaks out with
    // id still set to that step. For example, a missing user_coin_num skips the recyclerView
    // lookup, and the message names user_coin_num.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.user_coin_num;
      TextView userCoinNum = rootView.findViewById(id);
      if (userCoinNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGridItemBinding((LinearLayout) rootView, back, userCoinNum, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
