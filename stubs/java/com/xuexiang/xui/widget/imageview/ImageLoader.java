// Stand-in for XUI's ImageLoader: loads images with Glide.
package com.xuexiang.xui.widget.imageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    /** Loads url (a URL string, Uri, File or resource id) into imageView. */
    public void loadImage(ImageView imageView, Object url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
