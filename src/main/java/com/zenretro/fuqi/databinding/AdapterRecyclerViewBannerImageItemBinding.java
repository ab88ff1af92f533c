/*
 * Implements ViewBinding for a banner item layout whose root is a CardView, exposing only that
 * root via getRoot.
 */
package com.zenretro.fuqi.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdapterRecyclerViewBannerImageItemBinding implements ViewBinding {
    @NonNull
    private CardView rootView;
    
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
    
}
