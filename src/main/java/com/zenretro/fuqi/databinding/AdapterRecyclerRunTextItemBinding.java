/*
 * Implements ViewBinding for a recycler item layout whose root is a ConstraintLayout, giving
 * callers only that root through getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterRecyclerRunTextItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
}
