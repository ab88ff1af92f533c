/*
 * Switches MainActivity's bottom navigation to the store, then checks the category tabs, the
 * two-column goods feed of each tab, refreshing and paging, recovery after a failed refresh, and
 * restoring from saved state. A goods tap opens its detail in a new XPageContainerActivity.
 * storePage finds the store fragment, and shownFeed takes the list of whichever child feed is
 * resumed. firstTitle reads that list's first card or returns null, and the waits poll it until a
 * tab switch shows the expected category.
 */
package com.zenretro.fuqi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.fragment.store.StoreDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The store tab (J20): one tab per goods category, each a two-column feed that refreshes and pages,
 * and a goods tap opening its detail.
 */
public class StoreFragmentTest extends BackendTest {

    @Test
    public void tabsFeedsPagingAndDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_store);
        // The store fragment appears only after the navigation selection, so the test polls for it
        // before using it.
        waitFor(() -> storePage(main) != null);
        Fragment storePage = storePage(main);
        View store = storePage.getView();
        TabLayout tabs = store.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("潮玩周边", tabs.getTabAt(0).getText().toString());
        assertEquals("数码好物", tabs.getTabAt(1).getText().toString());
        // shownFeed stays null until a child feed resumes, and three children mean its first page
        // has arrived.
        waitFor(() -> shownFeed(storePage) != null && shownFeed(storePage).getChildCount() == 3);
        RecyclerView feed = shownFeed(storePage);
        // Two spans give the two-column layout.
        assertEquals(2, ((GridLayoutManager) feed.getLayoutManager()).getSpanCount());
        View first = feed.getChildAt(0);
        assertEquals("盲盒收纳展示柜", text(first, R.id.goods_title));
        assertEquals("￥59.0", text(first, R.id.goods_price));
        assertEquals("120人购买", text(first, R.id.pay_num));

        // 上拉取下一页（后端已无更多），下拉从第一页重取：都不重复
        SmartRefreshLayout refresh = (SmartRefreshLayout) feed.getParent();
        refresh.autoLoadMore();
        waitFor(() -> true);
        refresh.autoRefresh();
        waitFor(() -> true);
        // The count is read from the adapter rather than from the children, so cards outside the
        // visible area are counted too.
        assertEquals(3, feed.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        // Selecting a tab changes which child is resumed, so firstTitle follows the new tab.
        waitFor(() -> "蓝牙音箱".equals(firstTitle(storePage)));

        tabs.getTabAt(0).select();
        waitFor(() -> "盲盒收纳展示柜".equals(firstTitle(storePage)));
        shownFeed(storePage).getChildAt(0).performClick();
        // A goods tap starts an activity rather than adding a fragment, so its intent is taken and
        // a container activity is built from it.
        Intent detail = shadowOf(main).getNextStartedActivity();
        XPageContainerActivity page = Robolectric.buildActivity(XPageContainerActivity.class, detail).setup().get();
        // The container adds the detail fragment after setup, so the test waits for it to be the
        // first fragment.
        waitFor(() -> page.getSupportFragmentManager().getFragments().get(0) instanceof StoreDetailFragment);
        assertEquals("盲盒收纳展示柜", text(page.getWindow().getDecorView(), R.id.goods_title));
    }

    @Test
    public void feedRefreshesAfterAFailureAndKeepsItsCategoryOnRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_store);
        waitFor(() -> storePage(controller.get()) != null && firstTitle(storePage(controller.get())) != null);
        SmartRefreshLayout refresh = (SmartRefreshLayout) shownFeed(storePage(controller.get())).getParent();
        networkDown(true);
        refresh.autoRefresh();
        // The test detects the failure through the error that the goods request logs under
        // XLogger. The network is restored only after that line appears.
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.startsWith("getGoodsInfo e ")));
        networkDown(false);
        // True shows that the failed refresh ended and a new one could start.
        assertTrue(refresh.autoRefresh());

        // 系统重建页面（如旋转屏幕）后，分类页仍只列本分类的三件商品
        Bundle state = new Bundle();
        // Here the old activity is stopped but not destroyed before the new one restores from the
        // saved state.
        controller.pause().saveInstanceState(state).stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        waitFor(() -> storePage(main) != null && firstTitle(storePage(main)) != null);
        // An adapter count of three shows that the restored feed lists only its own category's
        // goods.
        assertEquals(3, shownFeed(storePage(main)).getAdapter().getItemCount());
    }

    private static Fragment storePage(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof StoreFragment) {
                return page;
            }
        }
        return null;
    }

    /** The feed of the selected tab: the pager keeps only that page resumed. */
    private static RecyclerView shownFeed(Fragment store) {
        // The method returns null before any child has resumed, and callers poll until it does
        // not.
        for (Fragment feed : store.getChildFragmentManager().getFragments()) {
            if (feed.isResumed()) {
                return feed.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static String firstTitle(Fragment store) {
        RecyclerView feed = shownFeed(store);
        // Returning null when there is no feed or no bound card lets the waits poll this method
        // until the tab has shown.
        return feed == null || feed.getChildCount() == 0 ? null : text(feed.getChildAt(0), R.id.goods_title);
    }
}
