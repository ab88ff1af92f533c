/*
 * Implements ViewBinding for a grid item layout whose root is an XUIAlphaLinearLayout, exposing
 * nothing but that root through getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

/**
 * 通用Grid布局
 */
public final class AdapterCommonGridItemBinding implements ViewBinding {
    @NonNull
    private XUIAlphaLinearLayout rootView;
    
    @Override
    @NonNull
    public XUIAlphaLinearLayout getRoot() {
        return rootView;
    }
    
}
