/*
 * Implements ViewBinding for a bottom dialog layout rooted at a LinearLayout, returning only that
 * root from getRoot.
 */
package com.zenretro.fuqi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomGoodsDetailBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
}
