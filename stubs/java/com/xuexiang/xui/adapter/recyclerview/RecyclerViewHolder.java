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
    public <T extends View> T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    /** The EditText with this id. */
    public <T extends View> T getEditText(@IdRes int id) {
        return findViewById(id);
    }

    /** The ImageView with this id. */
    public <T extends View> T getImageView(@IdRes int id) {
        return findViewById(id);
    }

    /** Sets the text. */
    public RecyclerViewHolder text(@IdRes int id, CharSequence text) {
        this.<TextView>findViewById(id).setText(text);
        return this;
    }

    /** Sets the visibility. */
    public RecyclerViewHolder visible(@IdRes int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    /** Sets the click listener. */
    public RecyclerViewHolder click(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }

    /** Loads the image at url into the ImageView; a null url is skipped. */
    public RecyclerViewHolder image(@IdRes int id, Object url) {
        if (url != null) {
            ImageLoader.get().loadImage(findViewById(id), url);
        }
        return this;
    }

    /** Sets the image resource. */
    public RecyclerViewHolder image(@IdRes int id, @DrawableRes int resId) {
        this.<ImageView>findViewById(id).setImageResource(resId);
        return this;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
}
