/*
 * Exposes a LinearLayout root for the ViewBinding interface; getRoot returns the rootView field,
 * its only state.
 */
package com.zenretro.fuqi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBoxCardItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
