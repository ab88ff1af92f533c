/*
 * Linear layout manager whose smooth scrolls run at a fixed, slow speed per pixel toward the
 * target position. The scroll direction still comes from the normal LinearLayoutManager logic.
 */
package com.zenretro.fuqi.utils.loopPage;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollLayoutManager extends LinearLayoutManager {

    public AutoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At density 2.0 this is 20 ms, so a 100-pixel
                // move takes about 2 seconds. Dividing by density keeps the physical speed similar
                // across screens.
                return 40f / displayMetrics.density;
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegating to LinearLayoutManager means the orientation and reverseLayout given
                // to the constructor decide which way the scroller moves.
                return AutoScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
