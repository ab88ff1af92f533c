/*
 * A ViewPager whose swipe paging can be switched off at runtime through setNoScroll. While
 * noScroll is true, both touch hooks return false without running the ViewPager logic, so pages
 * change only through setCurrentItem.
 */
package com.zenretro.fuqi.activity.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * 为true时不响应滑动，只能通过setCurrentItem切换页面
     */
    private boolean noScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit keeps super from seeing the event, so no drag can start while paging
        // is off.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches with the child views instead of letting the pager
        // take them.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
