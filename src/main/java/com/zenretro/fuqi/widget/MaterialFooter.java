/*
 * A load-more footer for SmartRefreshLayout that is just a progress bar. It stays hidden until the
 * layout starts the footer animation, shows while loading runs, and hides again when onFinish is
 * called. The other RefreshFooter callbacks are empty, so drag, color and state changes leave it
 * unchanged. As a Translate footer it moves with the content.
 */
package com.zenretro.fuqi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaterialFooter extends ProgressBar implements RefreshFooter {
    public MaterialFooter(Context context) {
        // Goes through the two-argument constructor so that setupView runs for both constructors.
        this(context, null);
    }
    private void setupView(){
        // Starts as GONE, so the footer takes no space until loading begins.
        setVisibility(GONE);
        // Full width and wrap height, with 10dp of padding above and below the bar.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setPadding(0, DensityUtil.dp2px(10),0, DensityUtil.dp2px(10));
        setLayoutParams(layoutParams);
    }
    public MaterialFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the footer is pulled into view together with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        setVisibility(GONE);
        // The return value is how many milliseconds the layout waits before it closes the footer.
        return 100;
    }
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean b) {
        // Returning false reports that the footer did not switch to a no-more-data display.
        return false;
    }
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // This is the only place the bar is made visible, and onFinish is the only place it is
        // hidden again.
        setVisibility(VISIBLE);
    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int maxDragHeight) {

    }

}
