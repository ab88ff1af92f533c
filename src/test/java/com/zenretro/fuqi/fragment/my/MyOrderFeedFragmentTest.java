/*
 * Opens MyOrderFeedFragment directly in the page container and follows its list through opening,
 * paging, refresh and a failed refresh. Progress is measured by counting the page's " response
 * list" log lines, since each load writes one. Every step waits for the next count before it
 * checks the adapter's size.
 */
package com.zenretro.fuqi.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MyOrderFeedFragmentTest extends BackendTest {

    @Test
    public void listsRecommendedBoxesWithPagingAndRefresh() {
        // The container reads the page's class name from the xpage_page extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageContainerActivity.class)
                .putExtra("xpage_page", MyOrderFeedFragment.class.getName());
        XPageContainerActivity activity = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        View page = topPage(activity).getView();
        RecyclerView.Adapter<?> list = ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Opening loads page 0 twice (initViews and the auto refresh); /bag/recommend pages hold 4 of the 6 boxes.
        waitFor(() -> loads() == 2);
        assertEquals(4, list.getItemCount());

        // Loading more fetches the next page: 4 boxes plus the remaining 2 makes 6.
        refresh.autoLoadMore();
        waitFor(() -> loads() == 3);
        assertEquals(6, list.getItemCount());

        // A refresh starts over at page 0, so the list drops back to the first 4.
        refresh.autoRefresh();
        waitFor(() -> loads() == 4);
        assertEquals(4, list.getItemCount());

        // A failed refresh ends, so the next pull refreshes again.
        networkDown(true);
        refresh.autoRefresh();
        // While the network is down, the load logs " response" followed by a possibly negative
        // number instead of a list, and that line marks the end of the failed refresh.
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.matches(" response -?\\d+")));
        networkDown(false);
        // autoRefresh returns true only if a new refresh could start, which shows the failed one
        // was ended.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> loads() == 5);
    }

    /** The page logs each list it receives. */
    private static long loads() {
        // Counts every list response logged so far in the test, so the expected totals grow with
        // each load.
        return ShadowLog.getLogsForTag("XLogger").stream().filter(l -> l.msg.startsWith(" response list")).count();
    }
}
