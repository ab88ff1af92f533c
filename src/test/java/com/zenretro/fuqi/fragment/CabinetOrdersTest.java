/*
 * Tests the box cabinet, recovery, delivery and order pages of MainActivity against the test
 * backend. Data is set up directly over HTTP through BackendTest.call: top-ups paid through the
 * PayTask stub, draws, addresses and deliveries. The UI is then opened and its lists are compared
 * with that data. openTab builds a new MainActivity and stores its controller and activity in the
 * fields that select and page rely on. The tests drive lifecycle through controller, with
 * pause/resume and saved state. Lists fill asynchronously, so each check waits for both the
 * adapter count and laid-out rows.
 */
package com.zenretro.fuqi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.zenretro.fuqi.fragment.my.AddAddressFragment;
import com.zenretro.fuqi.fragment.my.MyOrderFragment;
import com.zenretro.fuqi.fragment.other.OrderDetailFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


/**
 * Box cabinet, recovery, delivery and the orders pages, on goods won by draws posted to the backend.
 */
public class CabinetOrdersTest extends BackendTest {
    /**
     * Set by openTab. The tests pause, resume and save state through it to stand for leaving and
     * returning to the app.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The activity of controller. It is replaced when a test recreates the activity from saved
     * state.
     */
    private MainActivity main;

    /** Pays an order string as the user would in Alipay; answers its out_trade_no. */
    private static String pay(String orderInfo) throws Exception {
        // The paid flag is set only around this one payV2 call and is set back to false right
        // after.
        PayTask.setPaid(true);
        // The "result" entry is a JSON string. The trade number is inside
        // alipay_trade_app_pay_response.
        String result = new PayTask(null).payV2(orderInfo, true).get("result");
        PayTask.setPaid(false);
        return new JSONObject(result).getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
    }

    /** Tops up with coin package gid (none when 0) and draws five goods of box 101 per draw. */
    private void draw(int gid, int draws) throws Exception {
        // With gid 0 there is no top-up, and the draws spend coins the account already has.
        if (gid > 0) {
            pay(call("POST", "pay/orderCharge", "{\"gid\":" + gid + "}").getAsJsonObject().get("orderInfo").getAsString());
        }
        for (int i = 0; i < draws; i++) {
            // multiple 5 gives five goods per call, so draw(3, 2) puts ten goods in the cabinet.
            call("POST", "bag/lucky", "{\"box_id\":\"101\",\"multiple\":5}");
        }
    }

    private int addAddress() throws Exception {
        // The endpoint answers the address list. Element 0 is this first address, saved as the
        // default (isDefault 1).
        return call("POST", "user/address", "{\"provinceCode\":440000,\"provinceName\":\"广东省\",\"cityCode\":440300,"
                + "\"cityName\":\"深圳市\",\"areaCode\":440305,\"areaName\":\"南山区\",\"isDefault\":1,"
                + "\"detailAddress\":\"科技园1号\",\"name\":\"张三\",\"phone\":\"13800000000\"}")
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    private JsonArray cabinet() throws Exception {
        // type 0 is the cabinet's first page. The recovery test reads type 4 for recovered goods.
        return call("GET", "box/info?page=0&type=0", null).getAsJsonArray();
    }

    /** Delivers cabinet goods, paying the postage when there is some; answers the order number. */
    private String deliver(int addressId, JsonArray ids) throws Exception {
        // The body is left open so that both calls below can close it, the second after adding
        // out_trade_no.
        String body = "{\"orderGoodsId\":" + ids + ",\"addressId\":" + addressId;
        JsonObject quote = call("POST", "goods/express", body + "}").getAsJsonObject();
        // Free postage (fee 0) sends an empty trade number. Any other fee is paid first through
        // pay.
        String no = quote.get("fee").getAsInt() > 0 ? pay(quote.get("orderInfo").getAsString()) : "";
        return call("POST", "goods/deliver", body + ",\"out_trade_no\":\"" + no + "\"}")
                .getAsJsonObject().get("order_no").getAsString();
    }

    /** Opens the main screen on bottom tab index and answers the page shown there. */
    private View openTab(int index) {
        // Each call builds a new MainActivity. Earlier ones are not torn down here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        select(index);
        // Waits until all four tab pages have been added before one is looked up.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 4);
        // Only tabs 2 and 3 are opened this way: 2 is the cabinet, anything else is taken as My.
        return page(index == 2 ? BoxInfoFragment.class : MyFragment.class).getView();
    }

    /** Taps bottom tab index of the main screen. */
    private void select(int index) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Selection goes through the navigation view, so the activity's handler runs as it would
        // for a tap.
        tabs.setSelectedItemId(tabs.getMenu().getItem(index).getItemId());
    }

    /** The page of that type last added to the main screen, or null. */
    private Fragment page(Class<? extends Fragment> type) {
        // reduce keeps the last match, so a cabinet opened over the tab is found instead of the
        // tab's own page.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).orElse(null);
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    private static int count(RecyclerView list) {
        // The adapter count, which includes rows not yet laid out.
        return list.getAdapter().getItemCount();
    }

    /** The view of the row at position (null until it is laid out). */
    private static View row(RecyclerView list, int position) {
        // The holder is null until the row is bound, which is why the tests wait on row(...) !=
        // null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int checkIcon(View row) {
        // Returns the resource the check icon was created from, to compare with ic_checked or
        // ic_uncheck.
        return shadowOf(((ImageView) row.findViewById(R.id.check_state)).getDrawable()).getCreatedFromResId();
    }

    /** Ticks the row at position of the cabinet list. */
    private static void tick(RecyclerView list, int position) {
        // getChildAt indexes laid-out children, so this matches the adapter position only while
        // the list is scrolled to the top.
        list.getChildAt(position).findViewById(R.id.check_state).performClick();
    }

    /** Opens the page the last click started in a new container activity. */
    private static ActivityController<XPageContainerActivity> started(android.app.Activity from) {
        // Consumes the next intent that from started and builds the activity it names.
        return Robolectric.buildActivity(XPageContainerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    @Test
    public void cabinetListsRefreshesPagesAndSelects() throws Exception {
        // Logged out, the tab starts the login screen; back from it logged in, the tab shows the cabinet.
        View page = openTab(2);
        login("u1");
        // Pausing and resuming stands for returning from the login screen, so the tab checks the
        // login again.
        controller.pause().resume();
        select(2);
        RecyclerView list = list(page);
        // The empty cabinet shows its empty icon, and the bottom bar stays hidden until there are
        // goods.
        waitFor(() -> page.findViewById(R.id.ic_box_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.layout_bottom).getVisibility());

        // A draw from Home (its result screen covers the main screen) shows on the tab's next open.
        select(0);
        // A top-up with package 3 and one draw of five goods, which gives a count of 5 on the next
        // open.
        draw(3, 1);
        controller.pause().resume();
        select(2);
        waitFor(() -> count(list) == 5);
        // Two more draws make 10. The list only shows them after the pull-down below.
        draw(0, 2);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> count(list) == 10 && row(list, 0) != null);
        assertEquals(View.GONE, page.findViewById(R.id.ic_box_none).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals("星际萌宠盲盒", text(row(list, 0), R.id.title));
        assertEquals("花费 99币", text(row(list, 0), R.id.price));
        assertTrue(text(row(list, 0), R.id.name).startsWith("星际萌宠·"));
        // A failed pull-down ends, so the next one can start.
        networkDown(true);
        refresh.autoRefresh();
        HomeFeedTest.settle();
        networkDown(false);
        // autoRefresh returns true only if a new refresh starts, which shows the failed one really
        // ended.
        assertTrue(refresh.autoRefresh());
        HomeFeedTest.settle();
        refresh.autoLoadMore();
        // 15 goods: the first page held 10 and load-more adds the remaining 5.
        waitFor(() -> count(list) == 15 && row(list, 0) != null);

        // Ticking a row twice unticks it; select-all ticks every row, one tap on a row unticks it,
        // a second press of select-all unticks all.
        tick(list, 0);
        // The check view's tag holds the ticked state, "1" or "0".
        assertEquals("1", row(list, 0).findViewById(R.id.check_state).getTag());
        tick(list, 0);
        assertEquals("0", row(list, 0).findViewById(R.id.check_state).getTag());
        View all = page.findViewById(R.id.all_check);
        all.performClick();
        // Row 1 is checked rather than row 0, so the later tap on row 0 acts on a row that
        // select-all ticked.
        waitFor(() -> checkIcon(row(list, 1)) == R.mipmap.ic_checked);
        tick(list, 0);
        assertEquals(R.mipmap.ic_uncheck, checkIcon(row(list, 0)));
        all.performClick();
        waitFor(() -> checkIcon(row(list, 1)) == R.mipmap.ic_uncheck);

        page.findViewById(R.id.iv_deliver_close).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.ll_deliver_info).getVisibility());

        // Opened over the draw result (level 2), the cabinet has a back button that leaves it.
        Bundle args = new Bundle();
        args.putInt("level", 2);
        main.openPage(BoxInfoFragment.class, args, true);
        View over = topPage(main).getView();
        assertEquals(View.VISIBLE, over.findViewById(R.id.iv_go_back).getVisibility());
        over.findViewById(R.id.iv_go_back).performClick();
        // Back from the covering cabinet leaves the tab's own cabinet page as the newest
        // BoxInfoFragment.
        waitFor(() -> page(BoxInfoFragment.class).getView() == page);
    }

    @Test
    public void recoveryQuotesThenRecoversTickedGoods() throws Exception {
        login("u1");
        // Three draws give 15 goods, and the first page shows 10.
        draw(3, 3);
        View page = openTab(2);
        RecyclerView list = list(page);
        waitFor(() -> count(list) == 10 && list.getChildCount() > 0);
        page.findViewById(R.id.ic_btn_return).performClick();
        // Recovery with nothing ticked only shows a toast, with no quote sheet.
        assertEquals("您还未选中任何商品", ShadowToast.getTextOfLatestToast());

        // Recovery after paging reloads the cabinet from its first page.
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // After load-more all 15 are listed. A count of 10 after recovering one good then shows a
        // reload from page one, not 14 rows kept.
        waitFor(() -> count(list) == 15 && row(list, 0) != null);
        String name = text(list.getChildAt(0), R.id.name);
        tick(list, 0);
        page.findViewById(R.id.ic_btn_return).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The quote sheet counts the ticked goods: one here.
        assertEquals("x1", text(sheet, R.id.recovery_num));
        // The quoted coins, as text in the form "N 币", are kept to check the balance later.
        String coin = text(sheet, R.id.recovery_coin);
        sheet.findViewById(R.id.privacy_tv_link).performClick();
        // The agreement link opens the web page inside the main activity.
        waitFor(() -> page(XPageWebViewFragment.class) != null);
        // Nothing is recovered till the agreement is ticked.
        sheet.findViewById(R.id.btn_recovery).performClick();
        assertEquals("请先阅读并勾选《回收协议》", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.privacy_check).performClick();
        sheet.findViewById(R.id.btn_recovery).performClick();
        waitFor(() -> "回收成功".equals(ShadowToast.getTextOfLatestToast()) && count(list) == 10);
        // type 4 lists recovered goods. The one recovered good must be the one ticked.
        JsonArray recovered = call("GET", "box/info?page=0&type=4", null).getAsJsonArray();
        assertEquals(1, recovered.size());
        assertEquals(name, recovered.get(0).getAsJsonObject().get("goodsName").getAsString());

        select(3);
        View my = page(MyFragment.class).getView();
        // The balance must be 500 plus the quote, e.g. a quote of "30 币" gives 530.
        waitFor(() -> text(my, R.id.user_coin).equals((500 + Integer.parseInt(coin.replace(" 币", ""))) + ""));
    }

    /** Ticks the goods (all when position is -1) and sends them to the confirm-order page. */
    private ActivityController<XPageContainerActivity> confirmPage(int position) {
        // Assumes the cabinet holds exactly one draw of five goods.
        View page = openTab(2);
        RecyclerView list = list(page);
        waitFor(() -> count(list) == 5 && list.getChildCount() > 0);
        // position -1 ticks every row through select-all.
        if (position < 0) {
            page.findViewById(R.id.all_check).performClick();
        } else {
            tick(list, position);
        }
        page.findViewById(R.id.ic_btn_send).performClick();
        // The send button starts a container activity holding the confirm-order page.
        return started(main);
    }

    @Test
    public void deliveryWithFreePostagePostsTheDelivery() throws Exception {
        login("u1");
        draw(0, 1);
        addAddress();
        // The second address is not set as default. Element 1 of the returned list is its id.
        int second = call("POST", "user/address", "{\"provinceName\":\"广东省\",\"cityName\":\"深圳市\",\"areaName\":\"南山区\","
                + "\"detailAddress\":\"科技园2号\",\"name\":\"李四\",\"phone\":\"13900000000\"}")
                .getAsJsonArray().get(1).getAsJsonObject().get("id").getAsInt();
        ActivityController<XPageContainerActivity> confirm = confirmPage(-1);
        XPageContainerActivity activity = confirm.get();
        View page = topPage(activity).getView();
        RecyclerView rows = list(page);
        // The button label without postage marks free postage. The 7 rows are one address row, the
        // five goods and one further row, and row 0 shows the default address's name.
        waitFor(() -> text(page, R.id.confirm).equals("确认") && count(rows) == 7 && row(rows, 0) != null
                && text(row(rows, 0), R.id.order_name).equals("张三"));
        assertEquals("广东省深圳市南山区科技园1号", text(row(rows, 0), R.id.order_address));
        assertTrue(text(row(rows, 1), R.id.order_confirm_name).startsWith("星际萌宠·"));

        // The address picked from the list stays through a later resume (back from another app) and gets the goods.
        row(rows, 0).performClick();
        confirm.pause();
        RecyclerView addresses = topPage(started(activity).get()).getView().findViewById(R.id.address_list);
        waitFor(() -> addresses.getChildCount() == 2);
        addresses.getChildAt(1).findViewById(R.id.constraintLayout_address).performClick();
        // The log is cleared so that the waits below can only match entries written after the
        // resume.
        ShadowLog.clear();
        confirm.resume();
        waitFor(() -> text(row(rows, 0), R.id.order_name).equals("李四"));
        // The postage is asked again for the picked address.
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.startsWith("getGoodsDeliver jsonObject")
                && l.msg.contains("\"addressId\":" + second)));
        ShadowLog.clear();
        // A later pause/resume asks for the postage again, and the picked address must not fall
        // back to the default.
        confirm.pause().resume();
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.startsWith("getGoodsExpress onSuccess")));
        assertEquals("李四", text(row(rows, 0), R.id.order_name));
        page.findViewById(R.id.confirm).performClick();
        // A successful delivery shows its toast and finishes the container activity.
        waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());
        JsonObject order = call("GET", "order/info?page=0&tab=0", null).getAsJsonArray().get(0).getAsJsonObject();
        // The five goods went out as one order to the picked address.
        assertEquals(5, order.get("order_quantity").getAsInt());
        assertEquals("李四", order.getAsJsonObject("orderAddress").get("name").getAsString());
        // Back on the cabinet, it reloads: the goods have left it.
        controller.pause().resume();
        waitFor(() -> page(BoxInfoFragment.class).getView().findViewById(R.id.ic_box_none).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deliveryNeedsAnAddressAndUnpaidPostagePostsNothing() throws Exception {
        login("u1");
        draw(0, 1);
        ActivityController<XPageContainerActivity> confirm = confirmPage(0);
        View page = topPage(confirm.get()).getView();
        RecyclerView rows = list(page);
        // This label carries the ¥10 postage, and with no address saved, row 0 shows its
        // empty-address view.
        waitFor(() -> text(page, R.id.confirm).equals("确认并支付邮费￥10") && row(rows, 0) != null);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.address_default).getVisibility());
        page.findViewById(R.id.confirm).performClick();
        // Confirming without an address only shows a toast.
        assertEquals("请先去填写收货地址", ShadowToast.getTextOfLatestToast());
        row(rows, 0).performClick();
        // With no address, the address row opens AddAddressFragment instead of the address list.
        assertTrue(topPage(started(confirm.get()).get()) instanceof AddAddressFragment);

        // Back from the address pages with an address saved: it is shown and the postage must be paid.
        addAddress();
        confirm.pause().resume();
        waitFor(() -> row(rows, 0) != null && text(row(rows, 0), R.id.order_name).equals("张三"));
        page.findViewById(R.id.confirm).performClick();
        // The counter lets waitFor run the condition 26 times, giving the app that many turns to
        // act. PayTask is not marked paid here, so the payment does not go through.
        int[] turns = {0};
        waitFor(() -> ++turns[0] > 25);
        assertFalse(confirm.get().isFinishing());
        // Nothing was delivered: no order is listed and all five goods are still in the cabinet.
        assertEquals(0, call("GET", "order/info?page=0&tab=9", null).getAsJsonArray().size());
        assertEquals(5, cabinet().size());
    }

    /** The ids of the first n goods in the cabinet. */
    private JsonArray ids(int n) throws Exception {
        JsonArray ids = new JsonArray();
        for (int i = 0; i < n; i++) {
            // cabinet() is fetched again for each element, and the ids are taken in the server's
            // list order.
            ids.add(cabinet().get(i).getAsJsonObject().get("id"));
        }
        return ids;
    }

    /** Opens My > the order row with that id, answers the orders page. */
    private View openOrders(int rowId) {
        // rowId chooses which orders row of My is tapped, and so which tab the orders page opens
        // on.
        openTab(3).findViewById(rowId).performClick();
        waitFor(() -> page(MyOrderFragment.class) != null);
        return page(MyOrderFragment.class).getView();
    }

    /** The page shown in the orders pager at position (null until it is created). */
    private static View tab(View orders, int position) {
        // The ViewPager2's first child is its inner RecyclerView, so each pager page is a row of
        // it.
        RecyclerView pages = (RecyclerView) ((ViewPager2) orders.findViewById(R.id.view_pager)).getChildAt(0);
        return row(pages, position);
    }

    @Test
    public void ordersTabsListTheOrders() throws Exception {
        login("u1");
        // Ten goods: deliveries of 1, 2 and 4 leave 3, and the recovery of 1 leaves 2 in the
        // cabinet.
        draw(3, 2);
        int address = addAddress();
        deliver(address, ids(1));
        deliver(address, ids(2));
        String four = deliver(address, ids(4));
        call("POST", "goods/recovery?event=1", "{\"orderGoodsId\":" + ids(1) + "}");

        View orders = openOrders(R.id.sended_ll);
        // The shipped tab (position 2) is empty until the four-goods order is shipped.
        waitFor(() -> tab(orders, 2) != null && tab(orders, 2).findViewById(R.id.ic_order_none).getVisibility() == View.VISIBLE);
        backend.ship(four, "顺丰速运", "SF1234567890");
        ((SmartRefreshLayout) tab(orders, 2).findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView shipped = list(tab(orders, 2));
        waitFor(() -> count(shipped) == 1 && shipped.getChildCount() == 1);
        assertEquals("已发货", text(shipped.getChildAt(0), R.id.order_state));
        assertEquals(View.GONE, tab(orders, 2).findViewById(R.id.ic_order_none).getVisibility());

        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        waitFor(() -> tab(orders, 0) != null && count(list(tab(orders, 0))) == 3);
        RecyclerView all = list(tab(orders, 0));
        int[] layouts = {R.id.constraintLayout_four, R.id.constraintLayout_two, R.id.order_image_one};
        for (int i = 0; i < 3; i++) {
            int position = i;
            all.scrollToPosition(i);
            waitFor(() -> row(all, position) != null);
            View card = row(all, i);
            // Newest first, the orders hold 4, 2 and 1 goods. The expression gives 4 for i 0, 3 -
            // 1 = 2 for i 1, and 3 - 2 = 1 for i 2.
            assertEquals("共" + (i == 0 ? 4 : 3 - i) + "件", text(card, R.id.order_num));
            assertEquals(i == 0 ? "已发货" : "待发货", text(card, R.id.order_state));
            assertTrue(text(card, R.id.order_title).startsWith("星际萌宠·"));
            // The card layout follows the goods count: four, two or one image.
            assertEquals(View.VISIBLE, card.findViewById(layouts[i]).getVisibility());
        }
        // 待发货 was loaded before the shipping: a pull-down brings it up to date.
        tabs.getTabAt(1).select();
        waitFor(() -> tab(orders, 1) != null);
        ((SmartRefreshLayout) tab(orders, 1).findViewById(R.id.refreshLayout)).autoRefresh();
        // The pending tab holds the one- and two-goods orders once refreshed.
        waitFor(() -> count(list(tab(orders, 1))) == 2);
        tabs.getTabAt(3).select();
        waitFor(() -> tab(orders, 3) != null && list(tab(orders, 3)).getChildCount() == 1);
        assertEquals("已回收", text(list(tab(orders, 3)).getChildAt(0), R.id.send_state));

        orders.findViewById(R.id.back).performClick();
        // The back button removes the orders page from the main screen.
        waitFor(() -> page(MyOrderFragment.class) == null);
    }

    /** Waits until the order list has logged a failed request. */
    private static void failed() {
        // The log is cleared after the match, so that the next failed() call waits for a new
        // failure.
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.startsWith("getOrderInfo ApiException")));
        ShadowLog.clear();
    }

    @Test
    public void ordersListAfterFailedLoadsAndOnRecreate() throws Exception {
        login("u1");
        // Four draws give 20 goods. Ten single deliveries and one of four make 11 orders, and the
        // first page shows 10.
        draw(4, 4);
        int address = addAddress();
        for (int i = 0; i < 10; i++) {
            deliver(address, ids(1));
        }
        deliver(address, ids(4));
        View orders = openOrders(R.id.all_order_ll);
        waitFor(() -> tab(orders, 0) != null && count(list(tab(orders, 0))) == 10);
        RecyclerView all = list(tab(orders, 0));
        SmartRefreshLayout refresh = tab(orders, 0).findViewById(R.id.refreshLayout);

        // A failed load-more, then a pull up: the page that failed arrives.
        ShadowLog.clear();
        networkDown(true);
        refresh.autoLoadMore();
        failed();
        networkDown(false);
        refresh.autoLoadMore();
        // The page that failed to load arrives on the next pull, for 11 orders.
        waitFor(() -> count(all) == 11);

        // A failed pull-down, then another; a three-goods order on a row that showed four leaves the fourth slot empty.
        backend.ship(deliver(address, ids(3)), "顺丰速运", "SF1234567890");
        networkDown(true);
        refresh.autoRefresh();
        failed();
        networkDown(false);
        assertTrue(refresh.autoRefresh());
        // The refresh reloads only the first page, 10 orders, with the new three-goods order at
        // the top.
        waitFor(() -> count(all) == 10 && row(all, 0) != null && text(row(all, 0), R.id.order_num).equals("共3件"));
        // The row reused from a four-goods card hides its fourth image slot (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, row(all, 0).findViewById(R.id.order_image_four4).getVisibility());

        // Recreated by the system (e.g. on rotation), the tab still lists all orders, the shipped one first.
        Bundle state = new Bundle();
        // The saved state goes into a new MainActivity, as when the system recreates it.
        controller.pause().saveInstanceState(state).stop();
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        waitFor(() -> page(MyOrderFragment.class) != null);
        View again = page(MyOrderFragment.class).getView();
        waitFor(() -> tab(again, 0) != null && row(list(tab(again, 0)), 0) != null);
        assertEquals("已发货", text(row(list(tab(again, 0)), 0), R.id.order_state));
    }

    @Test
    public void recreatedOrdersKeepTheRecoveredTab() throws Exception {
        login("u1");
        draw(0, 1);
        call("POST", "goods/recovery?event=1", "{\"orderGoodsId\":" + ids(1) + "}");
        View orders = openOrders(R.id.return_ll);
        waitFor(() -> tab(orders, 3) != null && list(tab(orders, 3)).getChildCount() == 1);
        // Recreated by the system from its saved state, 已回收 still lists the recovered goods.
        Bundle state = new Bundle();
        // This time the old activity is also destroyed before the new one is built from the saved
        // state.
        controller.pause().saveInstanceState(state).stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        View again = page(MyOrderFragment.class).getView();
        waitFor(() -> tab(again, 3) != null && list(tab(again, 3)).getChildCount() > 0);
        // Exactly one recovered entry, with no duplicate after the restore.
        assertEquals(1, count(list(tab(again, 3))));
        assertEquals("已回收", text(list(tab(again, 3)).getChildAt(0), R.id.send_state));
    }

    @Test
    public void orderDetailShowsTheOrderAndCopiesTheExpressNumber() throws Exception {
        login("u1");
        draw(0, 1);
        // The name is read before the delivery takes the good out of the cabinet.
        String name = cabinet().get(0).getAsJsonObject().get("goodsName").getAsString();
        String no = deliver(addAddress(), ids(1));
        backend.ship(no, "顺丰速运", "SF1234567890");

        View orders = openOrders(R.id.sended_ll);
        waitFor(() -> tab(orders, 2) != null && list(tab(orders, 2)).getChildCount() == 1);
        list(tab(orders, 2)).getChildAt(0).findViewById(R.id.ic_feed_look_order).performClick();
        // The detail list has three rows: address with summary, the one good, and the order info.
        waitFor(() -> page(OrderDetailFragment.class) != null && list(page(OrderDetailFragment.class).getView()).getChildCount() == 3);
        RecyclerView rows = list(page(OrderDetailFragment.class).getView());
        assertEquals("张三", text(row(rows, 0), R.id.order_name));
        assertEquals("13800000000", text(row(rows, 0), R.id.order_phone));
        assertEquals("广东省深圳市南山区科技园1号", text(row(rows, 0), R.id.order_address));
        assertEquals("商品列表（1）", text(row(rows, 0), R.id.order_title));
        View goods = row(rows, 1);
        assertEquals(name, text(goods, R.id.order_detail_name));
        assertEquals("花费：99币", text(goods, R.id.boxPrice));
        assertEquals("顺丰速运: SF1234567890", text(goods, R.id.order_express));
        goods.findViewById(R.id.ic_copy_express).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the express number alone, without the carrier name.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("￥10", text(row(rows, 2), R.id.expenses_num));
        assertEquals("订单号：" + no, text(row(rows, 2), R.id.order));
        // Only the label and the start of the year are checked, so the date itself does not
        // matter.
        assertTrue(text(row(rows, 2), R.id.order_time).startsWith("下单时间：20"));
    }
}
