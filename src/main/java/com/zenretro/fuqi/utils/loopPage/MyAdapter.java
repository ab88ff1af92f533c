/*
 * Shows an endless, repeating list of bag records, each row with the record's text and avatar. The
 * item count is Integer.MAX_VALUE whenever records exist, and positions wrap by modulo. The type
 * given at construction picks the row background.
 */
package com.zenretro.fuqi.utils.loopPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.entity.BagRecord;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {
    List<BagRecord> records = new ArrayList<>();
    Context context;
    /**
     * Chosen once in the constructor and applied on every bind. 1 and 2 select different
     * drawables, and any other value keeps the layout's own background.
     */
    private int type;

    public MyAdapter(Context context, List<BagRecord> records,int type) {
        this.records = records;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == 1) {
            ((MyViewHolder) holder).topLayout.setBackgroundResource(R.drawable.bg_run_tv_home);
        } else if (type == 2){
            ((MyViewHolder) holder).topLayout.setBackgroundResource(R.drawable.bg_run_tv_detail);
        }
        ((MyViewHolder) holder).title.setText(records.get(position % records.size()).getContent());
        // Both the text and the avatar use position % records.size(): with 4 records, position 10
        // shows record 2.
        ImageLoader.get().loadImage(((MyViewHolder) holder).image, records.get(position % records.size()).getAvatarUrl());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycler_run_text_detail_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so the modulo in onBindViewHolder never sees a zero size.
        return records.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RadiusImageView image;
        TextView title;
        ConstraintLayout topLayout;

        /**
         * Looks up the avatar, text and background container once per inflated row, so binding
         * only sets content.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ic_icon);
            title = itemView.findViewById(R.id.run_tv);
            topLayout = itemView.findViewById(R.id.con_top);
        }
    }

}
