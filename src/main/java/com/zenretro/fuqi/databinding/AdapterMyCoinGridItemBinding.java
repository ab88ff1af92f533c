package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

/**
 * Binding rooted at an XUIAlphaLinearLayout; getRoot returns that type, so no cast is needed.
 */
public final class AdapterMyCoinGridItemBinding implements ViewBinding {
    @NonNull
    private XUIAlphaLinearLayout rootView;
    
    @Override
    @NonNull
    public XUIAlphaLinearLayout getRoot() {
        return rootView;
    }
    
}
