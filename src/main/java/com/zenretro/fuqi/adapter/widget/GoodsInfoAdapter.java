/*
 * Shows one row per GoodsInfo with its main image, name, price and sales count.
 */
package com.zenretro.fuqi.adapter.widget;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.entity.GoodsInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class GoodsInfoAdapter extends BaseRecyclerAdapter<GoodsInfo> {
    public GoodsInfoAdapter(List<GoodsInfo> data) {
        super(data);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, GoodsInfo model) {
        holder.image(R.id.goods_ic, model.getMainImage());
        holder.text(R.id.goods_title, model.getGoodsName());
        // The price is prefixed with ￥, e.g. 59 is shown as "￥59".
        holder.text(R.id.goods_price, "￥"+model.getSalePrice());
        // The total sales volume is followed by 人购买, e.g. 25 is shown as "25人购买".
        holder.text(R.id.pay_num,model.getTotalSalesVolume()+"人购买");
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_store_feed_view_list_item;
    }
}
