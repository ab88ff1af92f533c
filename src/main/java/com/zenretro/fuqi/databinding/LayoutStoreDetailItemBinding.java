/*
 * Serves as a view binding whose root is a ConstraintLayout; getRoot returns the stored rootView
 * field unchanged.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutStoreDetailItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
