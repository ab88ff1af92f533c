/*
 * Opens box detail pages from the home feed through HomeFeedTest's helpers. It checks the banner,
 * the goods sheet, recommendations, paying by coins or through PayTask, and the trial. page
 * collects every fragment of the requested type on each poll and returns the last one.
 * openingScreen takes the activity that a draw or trial started, builds it as a page container and
 * checks its payNum argument. rows reads the adapter's private data list by reflection, so image
 * URLs are compared without binding views. bagWithoutGoodsShowsWithoutTrial builds its page
 * arguments from the backend's own recommend response, with the goods array emptied.
 */
package com.zenretro.fuqi.fragment.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.LoginActivity;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.fragment.HomeFeedTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The box detail page opened from a home card: banner, goods sheet, recommendations, draws and
 * the trial.
 */
public class BoxDetailTest extends BackendTest {

    /** Waits for the activity to show a page of this class and returns the latest one (Glide adds fragments of its own). */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            // The list is cleared on every poll so that a retry does not count fragments twice.
            // The last entry is the most recently added fragment of the type.
            found.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }

    /** Opens the detail of the first box of the home feed. */
    static BoxDetailFragment openFirstBox(MainActivity main) {
        // The card click opens the detail as a fragment inside MainActivity, and page then waits
        // for it.
        HomeFeedTest.card(HomeFeedTest.feed(main), 0).performClick();
        return page(main, BoxDetailFragment.class);
    }

    private static Dialog latestDialog() {
        // The dialog must be both non-null and showing, because the latest dialog may be one that
        // was already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The rows a list of the sheets holds (read from its adapter). */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) throws Exception {
        // The field is looked up on BaseRecyclerAdapter itself, so this works for any subclass
        // adapter. The cast is unchecked, so T must match the row type.
        Field data = BaseRecyclerAdapter.class.getDeclaredField("data");
        data.setAccessible(true);
        return (List<T>) data.get(list.getAdapter());
    }

    @Test
    public void bannerGoodsSheetAndRecommendations() throws Exception {
        login("detail");
        MainActivity main = HomeFeedTest.startMain();
        View page = openFirstBox(main).getView();
        assertEquals("星际萌宠盲盒", text(page, R.id.tv_goods_name));
        assertEquals("99币", text(page, R.id.tv_goods_price1));
        assertEquals("99 币", text(page, R.id.pay_one_price));
        // The five-draw price is 450, not 5 × 99 = 495, so it is not derived by multiplying the
        // single price.
        assertEquals("450 币", text(page, R.id.pay_five_price));
        assertEquals("500", text(page, R.id.detail_tv_my_coin));
        RecyclerView ticker = page.findViewById(R.id.run_tv);
        waitFor(() -> ticker.getAdapter() != null);

        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.bl_horizontal)).getChildAt(0);
        // Moving to the second banner item replaces the name and price with that goods item's
        // values and shows the level icon.
        banner.setCurrentItem(1);
        assertEquals("星际萌宠·隐藏款", text(page, R.id.tv_goods_name));
        assertEquals("价值：￥999", text(page, R.id.tv_goods_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ic_level).getVisibility());

        page.findViewById(R.id.ic_goods_window_view).performClick();
        Dialog sheet = latestDialog();
        assertEquals("60.0%", text(sheet.findViewById(android.R.id.content), R.id.rate_level1));
        assertEquals("2.0%", text(sheet.findViewById(android.R.id.content), R.id.rate_level4));
        RecyclerView goods = sheet.findViewById(R.id.recyclerView);
        // Four rows are this box's whole goods list, and the second row is tapped.
        waitFor(() -> goods.getChildCount() == 4);
        goods.getChildAt(1).performClick();
        Dialog detail = latestDialog();
        RecyclerView images = detail.findViewById(R.id.recyclerView_detail);
        // The expected URLs start with the backend's base URL. They are compared through the
        // adapter's data, so the images never need to load.
        assertEquals(List.of(backend.baseUrl() + "img/g1012_1.png", backend.baseUrl() + "img/g1012_2.png"), rows(images));

        RecyclerView recommend = page.findViewById(R.id.recyclerView);
        waitFor(() -> recommend.getAdapter().getItemCount() == 3 && recommend.getChildCount() > 0);
        assertEquals("国风少女盲盒", text(recommend.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void filteredGoodsTapOpensTappedGoods() throws Exception {
        MainActivity main = HomeFeedTest.startMain();
        View page = openFirstBox(main).getView();
        page.findViewById(R.id.ic_goods_open_btn).performClick();
        Dialog sheet = latestDialog();
        sheet.findViewById(R.id.ic_title_level1).performClick();
        RecyclerView goods = sheet.findViewById(R.id.recyclerView);
        // Filtering by level 1 leaves a single goods row.
        waitFor(() -> goods.getChildCount() == 1);
        assertEquals("星际萌宠·基础款", text(goods.getChildAt(0), R.id.feed_title));
        goods.getChildAt(0).performClick();
        RecyclerView images = latestDialog().findViewById(R.id.recyclerView_detail);
        assertEquals(List.of(backend.baseUrl() + "img/g1014_1.png", backend.baseUrl() + "img/g1014_2.png"), rows(images));
    }

    @Test
    public void recommendationsAppendFurtherPages() {
        MainActivity main = HomeFeedTest.startMain();
        View page = openFirstBox(main).getView();
        RecyclerView recommend = page.findViewById(R.id.recyclerView);
        waitFor(() -> recommend.getAdapter().getItemCount() == 3);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The count goes from 3 to 5, so a load-more appends the next page to the first rows
        // instead of replacing them.
        waitFor(() -> recommend.getAdapter().getItemCount() == 5);
    }

    @Test
    public void bagWithoutGoodsShowsWithoutTrial() throws Exception {
        MainActivity main = HomeFeedTest.startMain();
        // The arguments reuse a real bag from the recommend endpoint, so only its goods differ
        // from what the backend serves.
        JsonObject bag = call("GET", "bag/recommend?page=0&tab=1", null).getAsJsonArray().get(0).getAsJsonObject();
        bag.add("goods", new JsonArray());
        Bundle args = new Bundle();
        // The bag is passed to the page as JSON text under the BagInfo key.
        args.putString("BagInfo", bag.toString());
        main.openPage(BoxDetailFragment.class, args, true);
        View page = page(main, BoxDetailFragment.class).getView();
        RecyclerView strip = page.findViewById(R.id.ic_goods_window);
        // Waiting for layout means a child count of zero shows an empty strip, not one that has
        // not been measured yet.
        waitFor(strip::isLaidOut);
        assertEquals(0, strip.getChildCount());
        // No goods to try: the trial opens nothing.
        page.findViewById(R.id.ic_try_play).performClick();
        HomeFeedTest.settle();
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** The opening screen a draw or trial started, shown as the app shows a new page. */
    static BoxOpenFragment openingScreen(FragmentActivity from, String payNum) {
        // Peeking waits without consuming the intent; getNextStartedActivity then takes it, so
        // later checks see an empty queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        XPageContainerActivity screen = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        BoxOpenFragment open = page(screen, BoxOpenFragment.class);
        // The tests pass 1 and 5 for paid draws and 0 for the trial.
        assertEquals(payNum, open.getArguments().getString("payNum"));
        return open;
    }

    @Test
    public void drawOnceAndWithoutLogin() {
        MainActivity main = HomeFeedTest.startMain();
        View page = openFirstBox(main).getView();
        page.findViewById(R.id.ll_pay_one).performClick();
        // Without login, a draw tap starts LoginActivity instead of a draw.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        login("draw");
        page.findViewById(R.id.ll_pay_one).performClick();
        View open = openingScreen(main, "1").getView();
        // One draw costs 99 coins, so a balance of 500 falls to 401.
        waitFor(() -> text(page, R.id.detail_tv_my_coin).equals("401"));
        waitFor(() -> open.findViewById(R.id.goods_one).getVisibility() == View.VISIBLE);
        assertTrue(text(open, R.id.feed_title).startsWith("星际萌宠·"));
    }

    @Test
    public void coinsShortPayUnpaidThenPaid() {
        login("short");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // This is position 2 of the second tab's feed; card scrolls it into view before the click.
        HomeFeedTest.card(HomeFeedTest.feed(main, 1), 2).performClick();
        View page = page(main, BoxDetailFragment.class).getView();
        assertEquals("智能穿戴盲盒", text(page, R.id.tv_goods_name));

        page.findViewById(R.id.ll_pay_five).performClick();
        View sheet = latestDialog().findViewById(android.R.id.content);
        // The sheet shows the amount, the yuan price to pay and the current balance.
        assertEquals("195 币", text(sheet, R.id.coin_num));
        assertEquals("立即支付 ￥195", text(sheet, R.id.goto_pay));
        assertEquals("500 币", text(sheet, R.id.user_coin_num));
        sheet.findViewById(R.id.goto_pay).performClick();
        // The stand-in answers unpaid: no result dialog, no draw.
        HomeFeedTest.settle();
        // After the unpaid answer the pay sheet is closed and nothing replaces it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // The second attempt runs with setPaid(true) and must reach the result dialog.
        PayTask.setPaid(true);
        page.findViewById(R.id.ll_pay_five).performClick();
        latestDialog().findViewById(R.id.goto_pay).performClick();
        // The latest dialog is at first the pay sheet, so waiting for a close view singles out the
        // result dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        Dialog result = latestDialog();
        assertEquals("支付成功", text(result.findViewById(android.R.id.content), R.id.content));
        // No draw starts until the result dialog is closed.
        assertNull(shadowOf(main).peekNextStartedActivity());
        result.findViewById(R.id.close).performClick();
        View open = openingScreen(main, "5").getView();
        waitFor(() -> open.findViewById(R.id.goods_five).getVisibility() == View.VISIBLE);

        // The payment was credited before the draw: the label, the next pay sheet and, back from
        // the result screen, the Home header show the backend's balance.
        waitFor(() -> text(page, R.id.detail_tv_my_coin).equals("500"));
        // The next pay sheet must show the same balance as the label.
        page.findViewById(R.id.ll_pay_five).performClick();
        assertEquals("500 币", text(latestDialog().findViewById(android.R.id.content), R.id.user_coin_num));
        // MainActivity is paused and resumed before the header is read, and the header must then
        // show the credited balance.
        controller.pause().resume();
        assertEquals("500", text(HomeFeedTest.home(main), R.id.user_coin_num));
    }

    @Test
    public void trialShowsLowLevelGoodsAndTryForReal() {
        MainActivity main = HomeFeedTest.startMain();
        openFirstBox(main).getView().findViewById(R.id.ic_try_play).performClick();
        BoxOpenFragment trial = openingScreen(main, "0");
        View open = trial.getView();
        // The try-for-real button is visible only on the trial's opening screen.
        waitFor(() -> open.findViewById(R.id.try_play).getVisibility() == View.VISIBLE);
        assertEquals("看来今天手气不错，来一把真的吧！", text(open, R.id.lucky_message));
        assertTrue(List.of("星际萌宠·经典款", "星际萌宠·基础款").contains(text(open, R.id.feed_title)));
        assertEquals(View.GONE, open.findViewById(R.id.lucky_list).getVisibility());
        open.findViewById(R.id.try_play).performClick();
        // Tapping it finishes the activity that holds the opening screen.
        assertTrue(trial.requireActivity().isFinishing());
    }
}
