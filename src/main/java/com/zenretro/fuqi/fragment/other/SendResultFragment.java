/*
 * Inflates FragmentSendresultBinding and adds no view logic or listeners, so the layout alone
 * decides what appears; the page is registered under the name 关于 and sets no animation of its own.
 */
package com.zenretro.fuqi.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.FragmentSendresultBinding;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "关于")
public class SendResultFragment extends SupportFragment<FragmentSendresultBinding> {

    @Override
    @NonNull
    protected FragmentSendresultBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSendresultBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
    }

}
