/*
 * Drives buying a store good end to end against the test backend: the detail opened from the store
 * tab, the login gate, the quantity sheet, and the confirm page's address, quote and payment. Each
 * activity the app starts is read from a shadow as an intent and built into a new
 * XPageContainerActivity by hand. While the confirm page opens another page it is paused, and it
 * is resumed once that page finishes, as a real back stack would do. openDetail, buy, container,
 * away and back chain these steps, and feed finds the list of the resumed store tab.
 */
package com.zenretro.fuqi.fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.fragment.my.MyAddressFragmentTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.LoginActivity;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.fragment.StoreFragment;
import com.zenretro.fuqi.fragment.other.OrderSuccessFragment;
import com.zenretro.fuqi.fragment.other.StoreOrderConfirmFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Goods detail and buying (J21), then the store order confirm page and its payment (J22).
 */
public class StoreDetailFragmentTest extends BackendTest {

    /** J21: the detail, login first, then the quantity sheet and "now pay". */
    @Test
    public void detailLoginQuantityAndNowPay() {
        // No login has happened yet, so the detail must open without a token.
        XPageContainerActivity detail = openDetail();
        View page = detail.getWindow().getDecorView();
        assertEquals("盲盒收纳展示柜", text(page, R.id.goods_title));
        // The unit price is 59.0, and the quantity totals below build on it.
        assertEquals("￥59.0", text(page, R.id.goods_price));
        assertEquals("120人购买", text(page, R.id.pay_num));

        page.findViewById(R.id.btn_pay).performClick();
        // Without a token, pay starts LoginActivity and opens no quantity sheet.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        login("buyer1");
        page.findViewById(R.id.btn_pay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View content = sheet.findViewById(android.R.id.content);
        // Delete at 1 leaves 1, so the count does not drop below one. Trace: 1, delete gives 1,
        // two adds give 3, one delete gives 2, and 2 × 59.0 = 118.0.
        sheet.findViewById(R.id.num_delete).performClick();
        assertEquals("1", text(content, R.id.goods_num));
        assertEquals("价格  ¥ 59.0", text(content, R.id.price));
        sheet.findViewById(R.id.num_add).performClick();
        sheet.findViewById(R.id.num_add).performClick();
        sheet.findViewById(R.id.num_delete).performClick();
        assertEquals("2", text(content, R.id.goods_num));
        assertEquals("价格  ¥ 118.0", text(content, R.id.price));
        sheet.findViewById(R.id.now_pay).performClick();
        // "Now pay" closes the sheet before the confirm page starts.
        assertFalse(sheet.isShowing());
        XPageContainerActivity confirm = container(shadowOf(detail).getNextStartedActivity()).get();
        assertTrue(confirm.getSupportFragmentManager().getFragments().get(0) instanceof StoreOrderConfirmFragment);
        // The confirm page shows the quantity it was given as "x2".
        assertEquals("x2", text(confirm.getWindow().getDecorView(), R.id.store_goods_num));
    }

    /** J22 without an address: the address pages, a pick, the quote, and an unpaid confirm. */
    @Test
    public void confirmThroughAddressPagesUnpaid() throws IOException {
        login("buyer2");
        ActivityController<XPageContainerActivity> confirm = buy(2);
        View page = confirm.get().getWindow().getDecorView();
        // The total appears only after the backend quote returns, so a non-empty total means the
        // quote has arrived.
        waitFor(() -> text(page, R.id.store_pay_num).length() > 0);
        assertEquals("¥10", text(page, R.id.store_expenses_num));
        // Two items at 59.0 make 118.0, and with the shown 10 shipping the total is 128.0.
        assertEquals("¥ 128.0", text(page, R.id.store_pay_num));
        page.findViewById(R.id.store_confirm).performClick();
        // With no address, confirm only shows a toast.
        assertEquals("请先去填写收货地址", ShadowToast.getTextOfLatestToast());

        // 去添加 -> 新增地址页，保存后回来显示它
        page.findViewById(R.id.store_default_tv_to_address).performClick();
        // away pauses the confirm page and builds the add-address page it started.
        XPageContainerActivity adding = away(confirm);
        View add = adding.findViewById(android.R.id.content);
        // fill is shared with the address page tests; the region prefix expected below is not
        // among these arguments.
        MyAddressFragmentTest.fill(add, "张三", "13800000000", "张三路1号");
        add.findViewById(R.id.address_save).performClick();
        // Waits for the add page to finish, then resumes the confirm page, as returning to it
        // would.
        back(confirm, adding);
        waitFor(() -> text(page, R.id.store_order_name).equals("张三"));
        assertEquals("广东省广州市越秀区张三路1号", text(page, R.id.store_order_address));

        // 地址区 -> 地址列表，新增一个并点选它，回来显示所选
        page.findViewById(R.id.store_order_address_info_layout).performClick();
        XPageContainerActivity picking = away(confirm);
        View list = picking.findViewById(android.R.id.content);
        list.findViewById(R.id.btn_addaddress).performClick();
        // The add form opens inside the picking activity, so its fields are reached through the
        // root view.
        waitFor(() -> true);
        MyAddressFragmentTest.fill(list.getRootView(), "李四", "13800000000", "李四路2号");
        list.getRootView().findViewById(R.id.address_save).performClick();
        RecyclerView rows = list.findViewById(R.id.address_list);
        // The list must show two rows, the first address and the one just added, before row 1 (the
        // new one) is picked.
        waitFor(() -> rows.isShown() && rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.constraintLayout_address).performClick();
        // Logs are cleared so the wait below sees only the quote made for the new pick.
        ShadowLog.clear();
        back(confirm, picking);
        waitFor(() -> text(page, R.id.store_order_name).equals("李四"));
        // 所选地址重新报价
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.startsWith("postPayOrderGoods onSuccess")));

        // The dialog record is reset so a null latest dialog afterwards proves that confirm opened
        // none.
        ShadowDialog.reset();
        page.findViewById(R.id.store_confirm).performClick();
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(confirm.get()).getNextStartedActivity());
        // The payment answered unpaid here, so confirm opened no dialog, started no activity, and
        // the backend lists no order under tab 9.
        assertEquals(0, call("GET", "order/info?tab=9", null).getAsJsonArray().size());
        // Back from the payment app, the picked address stays.
        ShadowLog.clear();
        // Pausing and resuming stands in for leaving to the payment app and coming back; the
        // resume leads to a fresh quote, seen in the log, and the picked name must survive it.
        confirm.pause().resume();
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.startsWith("postPayOrderGoods onSuccess")));
        assertEquals("李四", text(page, R.id.store_order_name));
        page.findViewById(R.id.store_back).performClick();
        assertTrue(confirm.get().isFinishing());
    }

    /** J22 with the default address, paid: the pay result dialog, then the order-success page. */
    @Test
    public void confirmWithDefaultAddressPaid() throws IOException {
        login("buyer3");
        // A default address is created through the backend before buying; the reply lists exactly
        // one address.
        assertEquals(1, call("POST", "user/address", "{\"name\":\"王五\",\"phone\":\"13800000000\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\","
                + "\"areaName\":\"上城区\",\"detailAddress\":\"西湖路6号\",\"isDefault\":1}").getAsJsonArray().size());
        ActivityController<XPageContainerActivity> confirm = buy(3);
        View page = confirm.get().getWindow().getDecorView();
        waitFor(() -> text(page, R.id.store_order_name).equals("王五") && text(page, R.id.store_pay_num).length() > 0);
        // Three items at 59.0 make 177.0 with free shipping, so the total equals the goods.
        assertEquals("免邮", text(page, R.id.store_expenses_num));
        assertEquals("¥ 177.0", text(page, R.id.store_pay_num));

        // From here the payment answers paid for this test.
        PayTask.setPaid(true);
        page.findViewById(R.id.store_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", text(result.findViewById(android.R.id.content), R.id.content));
        // Tab 0 now holds one order, so the paid order reached the backend before the dialog
        // showed.
        assertEquals(1, call("GET", "order/info?tab=0", null).getAsJsonArray().size());
        result.findViewById(R.id.close).performClick();
        // Closing the result dialog finishes the confirm page and starts the success page.
        assertTrue(confirm.get().isFinishing());
        XPageContainerActivity success = container(shadowOf(confirm.get()).getNextStartedActivity()).get();
        assertTrue(success.getSupportFragmentManager().getFragments().get(0) instanceof OrderSuccessFragment);
    }

    /**
     * Builds a fresh main activity and selects the store tab. It waits until the resumed tab's
     * feed exists and has rows, clicks the first row, and builds the detail container that click
     * started.
     */
    private XPageContainerActivity openDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_store);
        waitFor(() -> feed(main) != null && feed(main).getChildCount() > 0);
        feed(main).getChildAt(0).performClick();
        return container(shadowOf(main).getNextStartedActivity()).get();
    }

    /** From the detail: buy, choose the quantity, now pay: the confirm page. */
    private ActivityController<XPageContainerActivity> buy(int quantity) {
        // The sheet starts at 1, so add is pressed quantity − 1 times; buy(3) presses it twice.
        // Callers must be logged in, or no sheet opens and the latest dialog is not the sheet.
        XPageContainerActivity detail = openDetail();
        detail.findViewById(R.id.btn_pay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int n = 1; n < quantity; n++) {
            sheet.findViewById(R.id.num_add).performClick();
        }
        sheet.findViewById(R.id.now_pay).performClick();
        return container(shadowOf(detail).getNextStartedActivity());
    }

    /** The selected store tab's feed: its pager keeps only that page resumed. */
    private static RecyclerView feed(MainActivity main) {
        // Looks only inside StoreFragment's child fragments and returns the first resumed one's
        // list. It returns null while none is resumed, which is why the caller checks for null
        // first.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The empty list makes the inner loop skip every fragment that is not the store page.
            for (Fragment feed : page instanceof StoreFragment ? page.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (feed.isResumed()) {
                    return feed.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        return null;
    }

    private static ActivityController<XPageContainerActivity> container(Intent intent) {
        // The controller is returned instead of the activity so callers can pause and resume it
        // later.
        ActivityController<XPageContainerActivity> controller = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup();
        waitFor(() -> true);
        return controller;
    }

    /** The page the confirm page opened in a new activity (the confirm page pauses). */
    private static XPageContainerActivity away(ActivityController<XPageContainerActivity> confirm) {
        // The confirm page is paused before its started intent is taken and built into the opened
        // page.
        confirm.pause();
        return container(shadowOf(confirm.get()).getNextStartedActivity()).get();
    }

    /** Once the opened page has finished, the confirm page is shown again. */
    private static void back(ActivityController<XPageContainerActivity> confirm, XPageContainerActivity opened) {
        // The confirm page resumes only after the opened page has finished.
        waitFor(opened::isFinishing);
        confirm.resume();
    }
}
