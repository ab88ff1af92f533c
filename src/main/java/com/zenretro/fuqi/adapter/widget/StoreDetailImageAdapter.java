/*
 * Shows one image per row. Each list element is a string passed directly to the holder's image
 * call, and each bind is logged.
 */
package com.zenretro.fuqi.adapter.widget;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class StoreDetailImageAdapter extends BaseRecyclerAdapter<String> {

    public StoreDetailImageAdapter(List<String> data) {
        super(data);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, String model) {
        XLogger.d("bindData item " + model);
        holder.image(R.id.goods_detail_image_view, model);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_goods_detail_image_item;
    }
}
