// Stand-in for XUI's RecyclerViewHolder: a ViewHolder with view lookup and fluent setters.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.imageview.ImageLoader;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The view with this id inside the item. */
    public <T extends View> T b(@IdRes int id) {
        return itemView.findViewById(id);
    }

    /** The EditText with this id. */
    public <T extends View> T d(@IdRes int id) {
        return b(id);
    }

    /** The ImageView with this id. */
    public <T extends View> T e(@IdRes int id) {
        return b(id);
    }

    /** Sets the text. */
    public RecyclerViewHolder i(@IdRes int id, CharSequence text) {
        this.<TextView>b(id).setText(text);
        return this;
    }

    /** Sets the visibility. */
    public RecyclerViewHolder j(@IdRes int id, int visibility) {
        b(id).setVisibility(visibility);
        return this;
    }

    /** Sets the click listener. */
    public RecyclerViewHolder a(@IdRes int id, View.OnClickListener listener) {
        b(id).setOnClickListener(listener);
        return this;
    }

    /** Loads the image at url into the ImageView; a null url is skipped. */
    public RecyclerViewHolder h(@IdRes int id, Object url) {
        if (url != null) {
            ImageLoader.get().loadImage(b(id), url);
        }
        return this;
    }

    /** Sets the image resource. */
    public RecyclerViewHolder g(@IdRes int id, @DrawableRes int resId) {
        this.<ImageView>b(id).setImageResource(resId);
        return this;
    }

    public interface OnItemClickListener<T> {
        void a(View itemView, T item, int position);
    }
}
