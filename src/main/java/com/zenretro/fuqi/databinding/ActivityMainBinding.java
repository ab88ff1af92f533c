/*
 * Binds the main screen layout, whose root is a ConstraintLayout holding one included sub-layout.
 * Callers either inflate the layout resource or pass an already inflated root to bind. Both paths
 * end in bind, which finds the include and wraps it in its own LayoutMainContentBinding before
 * building the immutable holder.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;

/**
 * 主界面
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Same object as rootView, exposed publicly under this name, because bind casts the one root
     * view for both fields.
     */
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final LayoutMainContentBinding mainContent;
    
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull LayoutMainContentBinding mainContent) {
        this.rootView = rootView;
        this.layout = layout;
        this.mainContent = mainContent;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself rather than the parent,
        // and attaching is done by hand below; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        View include_main = rootView.findViewById(R.id.include_main);
        if (include_main == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(R.id.include_main)
                    )
            );
        }
        // All checks on the included layout's children are delegated to
        // LayoutMainContentBinding.bind.
        LayoutMainContentBinding binding_include_main = LayoutMainContentBinding.bind(include_main);
        
        return new ActivityMainBinding((ConstraintLayout) rootView, layout,
                binding_include_main);
    }
    
}
