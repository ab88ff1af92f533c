/*
 * A vlayout DelegateAdapter.Adapter that inflates one layout for every row and hands each
 * position's item to bindData. The adapter owns its own ArrayList, filled by copying from the
 * constructor, refresh and loadMore. Each change is followed by a notify call so the RecyclerView
 * rebinds.
 */
package com.zenretro.fuqi.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单一布局的列表适配器：每一项都用同一个布局，由bindData填充
 */
public abstract class SimpleDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {

    private final int layoutId;
    /**
     * Returned as-is from onCreateLayoutHelper, so this one helper instance decides how the
     * adapter's rows are placed.
     */
    private final LayoutHelper layoutHelper;
    /**
     * 数据源
     */
    private final List<T> data = new ArrayList<>();

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper) {
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
    }

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        this(layoutId, layoutHelper);
        // Copies the elements, so later changes to the caller's collection do not reach the
        // adapter; a null list throws NullPointerException.
        data.addAll(list);
    }

    /**
     * 绑定第position项的数据
     */
    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one layout; attachToRoot is false so the
        // RecyclerView adds the view itself.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 替换全部数据
     */
    public SimpleDelegateAdapter<T> refresh(Collection<T> collection) {
        data.clear();
        data.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /**
     * 在末尾追加数据
     */
    public SimpleDelegateAdapter<T> loadMore(Collection<T> collection) {
        // Appends and then rebinds every row rather than only the new range; for example, 10 items
        // plus 5 rebinds all 15.
        data.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /**
     * 删除第position项
     */
    public SimpleDelegateAdapter<T> delete(int position) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException from ArrayList before any
        // notify call.
        data.remove(position);
        notifyItemRemoved(position);
        return this;
    }
}
