/*
 * Implements ViewBinding for a list item layout rooted at an XUIFrameLayout, giving callers just
 * that root through getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class AdapterBagLuckeyListItemBinding implements ViewBinding {
    @NonNull
    private XUIFrameLayout rootView;
    
    @Override
    @NonNull
    public XUIFrameLayout getRoot() {
        return rootView;
    }
    
}
