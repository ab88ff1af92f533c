// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: a footer view told when loading starts and ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** State changed. */
    void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Initialized. */
    void h(RefreshKernel kernel, int height, int maxDragHeight);

    /** Loading finished; returns the time the finish takes, in ms. */
    int n(RefreshLayout layout, boolean success);

    /** Horizontal drag. */
    void j(float percent, int offset, int height);

    /** Whether horizontal drag is supported. */
    boolean o();

    /** No more data; returns whether the footer handles it. */
    boolean g(boolean noMoreData);

    /** Released. */
    void p(RefreshLayout layout, int height, int maxDragHeight);

    /** Loading started. */
    void c(RefreshLayout layout, int height, int maxDragHeight);

    /** Moving. */
    void k(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
