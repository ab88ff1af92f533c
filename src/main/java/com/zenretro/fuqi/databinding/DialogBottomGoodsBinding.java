/*
 * Implements ViewBinding for a bottom dialog layout with a LinearLayout root, exposing only that
 * root via getRoot.
 */
package com.zenretro.fuqi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomGoodsBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
}
