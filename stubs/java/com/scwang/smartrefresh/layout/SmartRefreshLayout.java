// Stand-in for SmartRefreshLayout 1.x: a FrameLayout that calls its refresh listener on a pull down
// at the top and its load-more listener on a pull up at the bottom (no animation), or when asked.
// Like the library, it starts no new refresh or load-more until the running one is ended.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private float downY;
    private boolean pulled;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the refresh listener. */
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Sets the load-more listener. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Turns refreshing on or off. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Starts a refresh; the listener runs on the next turn of the main loop. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null || refreshing) {
            return false;
        }
        refreshing = true;
        post(() -> refreshListener.onRefresh(this));
        return true;
    }

    /** Starts a load-more; the listener runs on the next turn of the main loop. */
    public boolean autoLoadMore() {
        if (loadMoreListener == null || loading) {
            return false;
        }
        loading = true;
        post(() -> loadMoreListener.onLoadMore(this));
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            float dy = event.getY() - downY;
            int distance = 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > distance && !canChildrenScroll(-1)) {
                pulled = autoRefresh();
            } else if (dy < -distance && !canChildrenScroll(1)) {
                pulled = autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canChildrenScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }
}
