/*
 * Shows a settings menu of six SuperTextView rows, each of which reports clicks to this fragment.
 * A click goes from onClick into SingleClickAspectJ with a closure that calls the static
 * handleClick when proceeded. handleClick toasts a row's left text for four rows or the centre
 * text for the account row, or opens the logout confirmation. The join point static part is built
 * once in the static initializer, and the SingleClick annotation is cached on the first click; all
 * instances share both.
 */
package com.zenretro.fuqi.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.FragmentSettingsBinding;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xutil.XUtil;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Page(name = "设置")
public class SettingsFragment extends SupportFragment<FragmentSettingsBinding>implements SuperTextView.OnSuperTextViewClickListener {

    /**
     * Built once by initJoinPoints, and onClick hands it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static Annotation singleClickAnnotation;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick(SuperTextView) for the @SingleClick aspect
    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SettingsFragment.java", SettingsFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenretro.fuqi.fragment.other.SettingsFragment",
                "com.xuexiang.xui.widget.textview.supertextview.SuperTextView", "superTextView", "", "void"), 62);
    }

    /**
     * It is static and takes the fragment as an argument so the closure class can call it. The ids
     * it checks are the six rows wired in initViews, and an id that matches none of them does
     * nothing.
     */
    static final void handleClick(SettingsFragment fragment, SuperTextView superTextView, JoinPoint joinPoint) {
        int id = superTextView.getId();
        if (id == R.id.menu_common || id == R.id.menu_privacy || id == R.id.menu_push || id == R.id.menu_helper) {
            XToastUtils.toast(superTextView.getLeftString());
        } else if (id == R.id.menu_change_account) {
            XToastUtils.toast(superTextView.getCenterString());
        } else if (id == R.id.menu_logout) {
            // logout is private, but this static method can still reach it because both are
            // members of the same class.
            fragment.logout();
        }
    }

    @Override
    @NonNull
    protected FragmentSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingsBinding.inflate(inflater, container, false);
    }

    // Routes the click through SingleClickAspectJ, which then calls handleClick
    @Override
    @SingleClick
    public void onClick(SuperTextView superTextView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, superTextView);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] closureState = {this, superTextView, joinPoint};
            // The closure captures this call's fragment, view and join point, so the aspect
            // proceeds with exactly this click.
            ProceedingJoinPoint proceedingJoinPoint = new SettingsFragment$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Found by reflection on the first click and then reused, so later clicks skip the
            // method lookup.
            if (annotation == null) {
                annotation = SettingsFragment.class.getDeclaredMethod("onClick", SuperTextView.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown unchanged rather than wrapped, since
            // onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void initViews() {
        // All six rows share this listener, and handleClick tells them apart by view id.
        binding.menuCommon.setOnSuperTextViewClickListener(this);
        binding.menuPrivacy.setOnSuperTextViewClickListener(this);
        binding.menuPush.setOnSuperTextViewClickListener(this);
        binding.menuHelper.setOnSuperTextViewClickListener(this);
        binding.menuChangeAccount.setOnSuperTextViewClickListener(this);
        binding.menuLogout.setOnSuperTextViewClickListener(this);
    }


    /**
     * Only the yes button ends the session: it dismisses the dialog, finishes every activity, then
     * calls TokenUtils.handleLogout. The no button just dismisses.
     */
    private void logout(){
        DialogLoader.getInstance().showConfirmDialog(getContext(), getString(R.string.lab_logout_confirm), getString(R.string.lab_yes), (dialog, which) -> {
            dialog.dismiss();
            XUtil.getActivityLifecycleHelper().finishAllActivity();
            TokenUtils.handleLogout();
        }, getString(R.string.lab_no), (dialog, which) -> dialog.dismiss());
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so it cannot fail and the original throwable
        // propagates. The declared RuntimeException return type lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }

}
