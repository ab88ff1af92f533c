// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a listener may do with the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    /** Ends the refresh. */
    RefreshLayout finishRefresh();

    /** Ends the load-more. */
    RefreshLayout finishLoadMore();

    /** The layout view itself. */
    ViewGroup getLayout();
}
