/*
 * Base XPageActivity whose subclasses supply a view binding by overriding createBinding, which is
 * stored in binding for later use. Both hooks are empty by default, so a subclass that overrides
 * neither gets no content view from this class.
 */
package com.zenretro.fuqi.core;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageActivity;

/**
 * Base activity: status bar first, then the content view from the view binding (if any).
 */
public class SupportActivity<B extends ViewBinding> extends XPageActivity {
    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before setContentView, so this hook is called before any
        // content view has been set.
        initStatusBar();
        binding = createBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    /**
     * @return 页面的视图绑定，为 null 时不设置内容视图
     */
    protected B createBinding(LayoutInflater inflater) {
        return null;
    }

    protected void initStatusBar() {
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
