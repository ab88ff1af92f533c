// Stand-in for XUI's BaseRecyclerAdapter: a list-backed RecyclerView adapter with item clicks.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<T> data = new ArrayList<>();
    private RecyclerViewHolder.OnItemClickListener<T> clickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Collection<T> list) {
        data.addAll(list);
    }

    /** Binds item to the row at position. */
    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    /** The item layout for a view type. */
    protected abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(v, data.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        data.clear();
        data.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        data.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        clickListener = listener;
        return this;
    }
}
