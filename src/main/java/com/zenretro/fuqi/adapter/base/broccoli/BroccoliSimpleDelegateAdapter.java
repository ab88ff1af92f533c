/*
 * Extends SimpleDelegateAdapter so that every row shows Broccoli placeholders until refresh or
 * loadMore is first called, after which rows bind real items. The hasLoaded flag is shared by all
 * rows. Each item view keeps one Broccoli in a map, so a recycled view clears the same
 * placeholders it added.
 */
package com.zenretro.fuqi.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * 带占位效果的列表适配器：真实数据到达前，各项显示灰色占位；refresh或loadMore之后绑定真实数据并移除占位
 */
public abstract class BroccoliSimpleDelegateAdapter<T> extends SimpleDelegateAdapter<T> {

    /**
     * 是否已加载过真实数据
     */
    private boolean hasLoaded;
    /**
     * 每个条目视图的占位
     */
    private final Map<View, Broccoli> broccolis = new HashMap<>();

    public BroccoliSimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        super(layoutId, layoutHelper, list);
    }

    @Override
    public SimpleDelegateAdapter<T> refresh(Collection<T> collection) {
        // The flag is set before super.refresh so the rebind triggered by notifyDataSetChanged
        // already sees true. It is never reset, even when the collection is empty.
        hasLoaded = true;
        return super.refresh(collection);
    }

    @Override
    public SimpleDelegateAdapter<T> loadMore(Collection<T> collection) {
        hasLoaded = true;
        return super.loadMore(collection);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, T item) {
        // The map is keyed by item view, not by position, so a view recycled from row 0 to row 7
        // reuses its Broccoli.
        Broccoli broccoli = broccolis.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            broccolis.put(holder.itemView, broccoli);
        }
        if (hasLoaded) {
            broccoli.removeAllPlaceholders();
            onBindModel(holder, item, position);
        } else {
            onBindBroccoli(holder, broccoli);
        }
    }

    /**
     * 为条目中的视图添加占位
     */
    protected abstract void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli);

    /**
     * 绑定真实数据
     */
    protected abstract void onBindModel(RecyclerViewHolder holder, T model, int position);
}
