/*
 * Shows one order in detail: the order arrives as JSON under the "OrderInfo" argument, is parsed
 * back into an OrderInfo in initArguments, and initViews hands both the whole order and a list of
 * its goods, padded with a blank item at each end, to OrderDetailAdapter.
 */
package com.zenretro.fuqi.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zenretro.fuqi.adapter.widget.OrderDetailAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.entity.OrderInfo;
import com.zenretro.fuqi.databinding.FragmentOrderDetailBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.slide)
public class OrderDetailFragment extends SupportFragment<FragmentOrderDetailBinding> {
    private OrderInfo orderInfo;
    private OrderDetailAdapter adapter;
    private String tag = OrderDetailFragment.class.getSimpleName();

    @Override
    @NonNull
    protected FragmentOrderDetailBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // The string is the Gson JSON that the order feed puts in when it opens this page.
            orderInfo = new Gson().fromJson(getArguments().getString("OrderInfo"), OrderInfo.class);
        }
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(binding.recyclerView, 0);

        // The adapter receives the whole order as well as the rows, so the blank end items can be
        // bound from order-level data.
        adapter = new OrderDetailAdapter(getContext(), orderInfo);
        binding.recyclerView.setAdapter(adapter);

        // An order with three goods gives five rows: the blank leading item, the three goods, then
        // the blank trailing item.
        List<OrderInfo.OrderGoodsDTO> adapterList = new ArrayList<>();
        // a blank leading item
        adapterList.add(new OrderInfo.OrderGoodsDTO());
        adapterList.addAll(orderInfo.getOrderGoods());
        // a blank trailing item
        adapterList.add(new OrderInfo.OrderGoodsDTO());
        adapter.refresh(adapterList);
    }

}
