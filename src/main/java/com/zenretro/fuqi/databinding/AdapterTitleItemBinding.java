/*
 * Implements ViewBinding for a header item layout with a FrameLayout root, exposing only that root
 * through getRoot.
 */
package com.zenretro.fuqi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 标题头
 */
public final class AdapterTitleItemBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
}
