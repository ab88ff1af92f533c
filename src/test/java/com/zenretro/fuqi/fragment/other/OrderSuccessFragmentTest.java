/*
 * Exercises the order-success page in two ways: opened through the main activity's page as the
 * confirm page opens it, and opened directly in an XPage container. The first test follows a
 * recommended box card into the box detail and back, then "look order" to the orders page, then
 * the page's own back button. The second stocks a box with three goods to check the card's fourth
 * image, and checks that a refresh after a network failure can still start. open() turns the
 * started intent into a live container, and top() picks the visible page inside one.
 */
package com.zenretro.fuqi.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.fragment.box.BoxDetailFragment;
import com.zenretro.fuqi.fragment.my.MyOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The order-success page (J23), opened as the store confirm page opens it after a payment.
 */
public class OrderSuccessFragmentTest extends BackendTest {

    @Test
    public void recommendedBoxesBoxDetailLookOrderAndBack() {
        login("buyer4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentActivity success = open(main);
        RecyclerView boxes = success.findViewById(R.id.recyclerView);
        // The list fills from the backend later, so children exist only once the response has been
        // bound.
        waitFor(() -> boxes.getChildCount() > 0);
        assertEquals("星际萌宠盲盒", text(boxes.getChildAt(0), R.id.tv_title));
        // The card shows the price as a number followed by the "币" suffix.
        assertEquals("99币", text(boxes.getChildAt(0), R.id.tv_price));

        // 卡片 -> 盲盒详情（同一页面栈），返回键回到本页
        boxes.getChildAt(0).findViewById(R.id.ll_box_card_item).performClick();
        waitFor(() -> top(success) instanceof BoxDetailFragment);
        // Back pops the box detail off the same fragment stack instead of finishing the activity,
        // so the success page becomes visible again.
        success.onBackPressed();
        waitFor(() -> top(success) instanceof OrderSuccessFragment);

        // 查看订单 -> 订单页停在“待发货”，本页结束
        success.findViewById(R.id.look_order).performClick();
        // "Look order" finishes this page right away and starts the orders page; Robolectric does
        // not launch that intent, so it is built into a container by hand.
        assertTrue(success.isFinishing());
        Intent orders = shadowOf(success).getNextStartedActivity();
        FragmentActivity ordersPage = Robolectric.buildActivity(XPageContainerActivity.class, orders).setup().get();
        waitFor(() -> top(ordersPage) instanceof MyOrderFragment);
        TabLayout tabs = ordersPage.findViewById(R.id.tab_layout);
        // The tab count must reach four before the selected tab is read; the selected "待发货" tab
        // shows where "look order" lands.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("待发货", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        // 返回
        FragmentActivity again = open(main);
        again.findViewById(R.id.order_success_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void bagWithFewerGoodsAndRefreshAfterAFailure() {
        // 盲盒只有三件商品：卡片显示三格，第四格隐藏
        backend.stockGoods(101, 3);
        // The "xpage_page" extra names the fragment class the container shows, which opens the
        // page without a main activity or login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageContainerActivity.class)
                .putExtra("xpage_page", OrderSuccessFragment.class.getName());
        FragmentActivity success = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        RecyclerView boxes = success.findViewById(R.id.recyclerView);
        waitFor(() -> boxes.getChildCount() > 0);
        // Three goods fill three slots; the fourth is INVISIBLE, keeping its space, rather than
        // GONE.
        assertEquals(View.VISIBLE, boxes.getChildAt(0).findViewById(R.id.iv_child_image3).getVisibility());
        assertEquals(View.INVISIBLE, boxes.getChildAt(0).findViewById(R.id.iv_child_image4).getVisibility());

        // 刷新失败后，下一次下拉照常刷新
        SmartRefreshLayout refresh = success.findViewById(R.id.refreshLayout);
        networkDown(true);
        refresh.autoRefresh();
        // The wait ends once the network logger records a response line, whose code may be
        // negative; that marks the failed refresh as done.
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.matches(" response -?\\d+")));
        networkDown(false);
        // autoRefresh returns true only when the layout accepts a new refresh, so a refresh left
        // stuck by the failure fails this assertion.
        assertTrue(refresh.autoRefresh());
    }

    /**
     * Waits until the main activity holds more than one fragment, then asks the second one, which
     * must be an XPage fragment, to open the success page. The intent that call starts is built
     * and set up as a new container activity.
     */
    private static FragmentActivity open(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        ((XPageFragment) main.getSupportFragmentManager().getFragments().get(1)).openNewPage(OrderSuccessFragment.class);
        FragmentActivity page = Robolectric.buildActivity(XPageContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> true);
        return page;
    }

    /** The shown page (Glide keeps a fragment of its own beside the pages). */
    private static Fragment top(FragmentActivity activity) {
        Fragment top = null;
        // Non-page fragments and hidden pages are skipped; the last visible page wins, so a pushed
        // detail page is returned over the page beneath it.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof XPageFragment && page.isVisible()) {
                top = page;
            }
        }
        return top;
    }
}
