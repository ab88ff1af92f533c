/*
 * Exposes a SmartRefreshLayout root through ViewBinding's getRoot, which returns the rootLayout
 * field as it stands.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPulldownWebBinding implements ViewBinding {
  @NonNull
  private SmartRefreshLayout rootLayout;

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }
}
