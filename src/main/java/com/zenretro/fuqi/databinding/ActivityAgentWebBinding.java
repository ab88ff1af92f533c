/*
 * Implements ViewBinding for a layout with a FrameLayout root and offers nothing beyond returning
 * that root from getRoot.
 */
package com.zenretro.fuqi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAgentWebBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
}
