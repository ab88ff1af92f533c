/*
 * Shows BagLuckyInfo items as rows of a level badge, an image and a title. The badge number runs
 * opposite to the level number.
 */
package com.zenretro.fuqi.adapter.widget;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.entity.BagLuckyInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class BagLuckyAdapter extends BaseRecyclerAdapter<BagLuckyInfo> {
    public BagLuckyAdapter(List<BagLuckyInfo> data) {
        super(data);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, BagLuckyInfo model) {

        // Level 1 gets ic_icon_level4 and level 4 gets ic_icon_level1. Any other level leaves the
        // badge view as it was, which matters when a recycled row is rebound.
        switch (model.getLevel()) {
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
        holder.image(R.id.feed_ic, model.getImage());
        holder.text(R.id.feed_title, model.getTitle());
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_bag_luckey_list_item;
    }
}
