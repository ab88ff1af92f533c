package com.zenretro.fuqi.fragment.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenretro.fuqi.R;

/**
 * AboutFragment的视图绑定
 *
 */
public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * The view fields hold the clickable rows in bind order: user agreement, privacy, charge,
     * service, version update. They are kept so unbind can detach their listeners.
     */
    private AboutFragment b;
    private View c;
    private View d;
    private View e;
    private View f;
    private View g;

    /**
     * A layout lacking any of the five ids fails here, because each view is required. Every row is
     * wired to the fragment's single click handler through a debouncing listener.
     */
    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        b = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
        c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_priv_agreement, "method 'onViewClicked'");
        d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_charge_agreement, "method 'onViewClicked'");
        e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onViewClicked'");
        f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onViewClicked'");
        g = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Unbinding twice throws, because the target reference is cleared on the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = b;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        b = null;

        // Listeners are removed so the views no longer hold the fragment through the anonymous
        // classes.
        c.setOnClickListener(null);
        c = null;
        d.setOnClickListener(null);
        d = null;
        e.setOnClickListener(null);
        e = null;
        f.setOnClickListener(null);
        f = null;
        g.setOnClickListener(null);
        g = null;
    }
}
