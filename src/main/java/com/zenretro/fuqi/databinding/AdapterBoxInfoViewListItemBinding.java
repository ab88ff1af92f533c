/*
 * Implements ViewBinding for a list item layout whose root is an XUIFrameLayout, exposing only
 * that root via getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class AdapterBoxInfoViewListItemBinding implements ViewBinding {
    @NonNull
    private XUIFrameLayout rootView;
    
    @Override
    @NonNull
    public XUIFrameLayout getRoot() {
        return rootView;
    }
    
}
