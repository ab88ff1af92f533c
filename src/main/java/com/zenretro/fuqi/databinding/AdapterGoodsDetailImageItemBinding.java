/*
 * Implements ViewBinding for an item layout that is a single IconImageView, returned as the root
 * from getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.imageview.IconImageView;

public final class AdapterGoodsDetailImageItemBinding implements ViewBinding {
    @NonNull
    private IconImageView rootView;
    
    @Override
    @NonNull
    public IconImageView getRoot() {
        return rootView;
    }
    
}
