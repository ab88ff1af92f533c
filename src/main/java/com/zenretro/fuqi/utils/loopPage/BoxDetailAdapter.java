/*
 * Feeds a RecyclerView an endless, repeating strip of goods images. The item count is huge
 * whenever goods exist, and every position is mapped back into the list by modulo. Each bound row
 * loads the good's main image and picks a level badge from its type. The view holder looks up both
 * image views once per inflated row.
 */
package com.zenretro.fuqi.utils.loopPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.entity.BagInfo;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class BoxDetailAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this list with the caller's list itself, not a copy, so later
     * changes to that list show up on the next bind. A null argument makes getItemCount throw.
     */
    List<BagInfo.GoodsDTO> goods = new ArrayList<>();
    Context context;

    public BoxDetailAdapter(Context context, List<BagInfo.GoodsDTO> goods) {
        this.goods = goods;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position % goods.size() wraps the huge position back into range: with 3 goods, position
        // 7 binds index 1. Types 1 to 4 map to badges level4 down to level1, and any other type
        // leaves the icon untouched.
        switch (goods.get(position % goods.size()).getType()) {
            case 1:
                ((MyViewHolder) holder).icon.setImageResource(R.mipmap.ic_icon_level4);
                break;
            case 2:
                ((MyViewHolder) holder).icon.setImageResource(R.mipmap.ic_icon_level3);
                break;
            case 3:
                ((MyViewHolder) holder).icon.setImageResource(R.mipmap.ic_icon_level2);
                break;
            case 4:
                ((MyViewHolder) holder).icon.setImageResource(R.mipmap.ic_icon_level1);
                break;
            default:
                break;
        }
        ImageLoader.get().loadImage(((MyViewHolder) holder).image, goods.get(position % goods.size()).getMainImage());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycler_view_banner_image_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for an empty list keeps onBindViewHolder from taking a modulo by zero.
        // Otherwise Integer.MAX_VALUE makes the strip effectively endless.
        return goods.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RadiusImageView image;
        ImageView icon;

        /**
         * Finds the main image and badge views once, so binding only swaps their content.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item);
            icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
