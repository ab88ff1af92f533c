// Stand-in for XUI's SimpleImageBanner: a ViewPager of images that advances by itself.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A bare ViewPager here; XUI's SimpleImageBanner is an indicator banner that also draws page dots.
 */
public class SimpleImageBanner extends FrameLayout {
    private static final long SCROLL_DELAY = 3000;

    private final ViewPager pager;
    private List<BannerItem> items = new ArrayList<>();
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!items.isEmpty()) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            }
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the pages. */
    public SimpleImageBanner setSource(List<BannerItem> list) {
        items = list;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView);
                loadingImageView(imageView, items.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public SimpleImageBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    /** Starts turning the pages every few seconds. */
    public void startScroll() {
        removeCallbacks(advance);
        postDelayed(advance, SCROLL_DELAY);
    }

    /** Loads a page's image. */
    protected void loadingImageView(ImageView imageView, BannerItem item) {
        ImageLoader.get().loadImage(imageView, item.getImgUrl());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
