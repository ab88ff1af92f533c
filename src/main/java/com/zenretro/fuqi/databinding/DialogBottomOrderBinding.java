/*
 * Implements ViewBinding for a bottom dialog layout with a ConstraintLayout root, exposing only
 * that root through getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomOrderBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
}
