/*
 * Shows a bag's goods as rows with a level badge chosen by type, the main image, the name and the
 * value. Its badge mapping is the same as in BagLuckyAdapter.
 */
package com.zenretro.fuqi.adapter.widget;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.entity.BagInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class WidgetItemAdapter extends BaseRecyclerAdapter<BagInfo.GoodsDTO> {
    public WidgetItemAdapter(List<BagInfo.GoodsDTO> data) {
        super(data);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, BagInfo.GoodsDTO model) {

        // Type 1 maps to ic_icon_level4 and type 4 to ic_icon_level1. Any other type leaves the
        // badge view as it was, which matters when a recycled row is rebound.
        switch (model.getType()) {
            case 1:
                holder.image(R.id.level, R.mipmap.ic_icon_level4);
                break;
            case 2:
                holder.image(R.id.level, R.mipmap.ic_icon_level3);
                break;
            case 3:
                holder.image(R.id.level, R.mipmap.ic_icon_level2);
                break;
            case 4:
                holder.image(R.id.level, R.mipmap.ic_icon_level1);
                break;
        }
        holder.image(R.id.feed_ic, model.getMainImage());
        holder.text(R.id.feed_title, model.getGoodsName());
        // salePrice is a Double, so a value of 99 is shown as "价值￥99.0".
        holder.text(R.id.price,"价值￥"+ model.getSalePrice());
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_goods_view_list_item;
    }
}
