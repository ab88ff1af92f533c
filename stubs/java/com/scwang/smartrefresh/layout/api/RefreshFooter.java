// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: a footer view told when loading starts and ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Loading finished; returns the time the finish takes, in ms. */
    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percent, int offset, int height);

    boolean isSupportHorizontalDrag();

    /** No more data; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);

    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
