/*
 * A banner whose item images are loaded from each item's url through the shared ImageLoader.
 */
package com.zenretro.fuqi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;

public class ImageBanner extends SimpleImageBanner {
    public ImageBanner(Context context) {
        super(context);
    }

    public ImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void loadingImageView(ImageView imageView, BannerItem item) {
        // The parent calls this for each banner item, and only the item's image url is used.
        ImageLoader.get().loadImage(imageView, item.getImgUrl());

    }
}
