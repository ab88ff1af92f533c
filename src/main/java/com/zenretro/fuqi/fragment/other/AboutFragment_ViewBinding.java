/*
 * Finds the five about-screen rows inside the inflated view and gives each a debounced click
 * listener that forwards the clicked view to AboutFragment.onViewClicked. The constructor stores
 * every row so that unbind can later detach the listeners. The target field doubles as the bound
 * flag: unbind clears it first, and any second unbind is refused.
 */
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
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private AboutFragment target;
    private View userAgreementView;
    private View privAgreementView;
    private View chargeAgreementView;
    private View serviceAgreementView;
    private View versionUpdateView;

    /**
     * findRequiredView throws if a row id is missing from the source view, so the layout must
     * contain all five rows. The quoted method name is used only in that error message.
     */
    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
        userAgreementView = view;
        // The debouncing listener drops clicks that come in quick succession, and the view passed
        // on lets onViewClicked switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_priv_agreement, "method 'onViewClicked'");
        privAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_charge_agreement, "method 'onViewClicked'");
        chargeAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onViewClicked'");
        serviceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onViewClicked'");
        versionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // Calling unbind twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the anonymous class that holds the fragment, so the views
        // no longer keep it alive.
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privAgreementView.setOnClickListener(null);
        privAgreementView = null;
        chargeAgreementView.setOnClickListener(null);
        chargeAgreementView = null;
        serviceAgreementView.setOnClickListener(null);
        serviceAgreementView = null;
        versionUpdateView.setOnClickListener(null);
        versionUpdateView = null;
    }
}
