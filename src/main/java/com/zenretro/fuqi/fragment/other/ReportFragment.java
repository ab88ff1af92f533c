/*
 * Shows a screen that only inflates FragmentReportBinding and adds no logic, because initViews is
 * empty, so what appears comes from the layout alone; the page opens with a slide animation.
 */
package com.zenretro.fuqi.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.FragmentReportBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

@Page(anim = CoreAnim.slide)
public class ReportFragment extends SupportFragment<FragmentReportBinding> {

    @Override
    @NonNull
    protected FragmentReportBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentReportBinding.inflate(inflater, container, false);
    }


    @Override
    protected void initViews() {
    }

}
