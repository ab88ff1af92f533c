// Stand-in for XUI's WidgetUtils: RecyclerView, window and bottom sheet setup.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    /** Drops the window background drawn under the activity's views. */
    public static void clearActivityBackground(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    /** Vertical list. */
    public static void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /** Vertical list with a gap of dividerHeight px under each row. */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        initRecyclerView(recyclerView);
        if (dividerHeight > 0) {
            // Leaves an empty gap that shows the RecyclerView background; XUI's version draws a
            // divider line of that height in a separator colour taken from the theme.
            recyclerView.addItemDecoration(new Space(0, dividerHeight));
        }
    }

    /** Grid of spanCount columns with space px between cells. */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int space) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.addItemDecoration(new Space(space, space));
    }

    /** Makes the sheet's own background transparent, so the content's background shows. */
    public static void transparentBottomSheetDialogBackground(BottomSheetDialog dialog) {
        clearSheet(dialog.getWindow().getDecorView());
    }

    private static void clearSheet(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            view.setBackgroundColor(Color.TRANSPARENT);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearSheet(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static class Space extends RecyclerView.ItemDecoration {
        private final int right;
        private final int bottom;

        Space(int right, int bottom) {
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            outRect.set(0, 0, right, bottom);
        }
    }
}
