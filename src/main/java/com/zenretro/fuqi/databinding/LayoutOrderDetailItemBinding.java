/*
 * Serves as a view binding whose root is a LinearLayout; getRoot returns the stored rootView field
 * unchanged.
 */
package com.zenretro.fuqi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
