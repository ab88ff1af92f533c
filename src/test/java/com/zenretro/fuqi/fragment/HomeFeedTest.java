/*
 * Drives MainActivity's home page in Robolectric against the backend of BackendTest, and supplies
 * helpers that other tests reuse. startMain marks privacy as agreed and runs SplashActivity until
 * it starts another activity, then builds MainActivity from that same intent. home, feed and card
 * each poll with waitFor until the fragment, tab, pager page or card exists, and only then read
 * it. settle waits through a fixed number of polls for cases where no visible change can be
 * awaited. Tests call login before startMain when the header must show a user, and switch
 * networkDown on and off around a refresh to check recovery.
 */
package com.zenretro.fuqi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.activity.SplashActivity;
import com.zenretro.fuqi.fragment.box.BoxDetailFragment;
import com.zenretro.fuqi.fragment.box.BoxDetailTest;
import com.zenretro.fuqi.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page: header, ticker, one feed per box category with refresh and paging, the rules
 * dialog and "open now".
 */
public class HomeFeedTest extends BackendTest {

    /** A later start (privacy agreed): splash, then the main tabs. */
    public static MainActivity startMain() {
        // This is set before the splash is built, so the splash goes on to start the next
        // activity, and the wait below depends on that start.
        SettingUtils.setIsAgreePrivacy(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the intent queued, so getNextStartedActivity on the next line can still
        // take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the splash started, so it receives whatever extras
        // the splash put on it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The first category's feed list, once it holds its cards. */
    public static RecyclerView feed(MainActivity main) {
        return feed(main, 0);
    }

    /** Selects a category tab and returns its feed list, once it holds its cards. */
    public static RecyclerView feed(MainActivity main, int tab) {
        View home = home(main);
        // The tab count is awaited because the tabs appear only after the categories arrive, and
        // getTabAt returns null for an index that does not exist yet.
        waitFor(() -> ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount() > tab);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child. Each
        // page is found there by adapter position, which equals the tab index.
        RecyclerView pages = (RecyclerView) ((ViewPager2) home.findViewById(R.id.view_pager)).getChildAt(0);
        // Both the page's holder and a first bound card are awaited, because the page is created
        // only when it is shown and its list fills only after the request returns.
        waitFor(() -> pages.findViewHolderForAdapterPosition(tab) != null
                && ((RecyclerView) pages.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return pages.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.recyclerView);
    }

    /** Lets a request that shows nothing new come back (about 0.75 s of polls). */
    public static void settle() {
        // A one-element array is used because a lambda can capture only an effectively final
        // variable. The condition is false for the first 25 polls and true on the 26th, so the
        // wait ends after a count rather than on a state.
        int[] polls = {0};
        waitFor(() -> ++polls[0] > 25);
    }

    /** The card at this position of a feed, scrolled into view. */
    public static View card(RecyclerView feed, int position) {
        // Scrolling first makes the holder for a position outside the visible range get bound,
        // because findViewHolderForAdapterPosition returns null for positions that are not bound.
        feed.scrollToPosition(position);
        waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_box_card_item);
    }

    public static View home(MainActivity main) {
        // This relies on the home page being the first fragment the manager lists. HomeHeaderTest
        // searches by type instead.
        waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void headerTickerFeedsAndPaging() {
        login("home");
        MainActivity main = startMain();
        View home = home(main);
        // "Open now" as soon as the categories show, before the feed's first page is back, opens nothing.
        TabLayout categories = home.findViewById(R.id.tab_layout);
        waitFor(() -> categories.getTabCount() > 0);
        // The click comes after the tabs appear but before feed() has waited for cards, so no
        // first page has loaded yet. settle then gives any request time to finish before the check
        // that no detail page was added.
        home.findViewById(R.id.tv_open_btn).performClick();
        settle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BoxDetailFragment));
        RecyclerView feed = feed(main);
        assertEquals("用户home", text(home, R.id.user_name));
        assertEquals("500", text(home, R.id.user_coin_num));
        RecyclerView ticker = home.findViewById(R.id.run_tv);
        waitFor(() -> ticker.getChildCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("潮玩手办", tabs.getTabAt(0).getText().toString());
        assertEquals("数码潮品", tabs.getTabAt(1).getText().toString());

        // The child at index 0 is the card at adapter position 0, because the list has not been
        // scrolled.
        View card = feed.getChildAt(0);
        assertEquals("星际萌宠盲盒", text(card, R.id.tv_title));
        assertEquals("99币", text(card, R.id.tv_price));
        assertEquals("100%保底,价值￥19~999", text(card, R.id.sb_label));
        assertEquals("303人开启", text(card, R.id.tv_open_num));
        // Three cards are the whole first category. The steps below compare against this count to
        // show that paging and refreshing neither duplicate nor drop cards.
        assertEquals(3, feed.getAdapter().getItemCount());
        // A pull-up asks for the next page (the category has no more); a pull-down reloads the first.
        SmartRefreshLayout refresh = (SmartRefreshLayout) feed.getParent();
        refresh.autoLoadMore();
        settle();
        assertEquals(3, feed.getAdapter().getItemCount());
        refresh.autoRefresh();
        settle();
        assertEquals(3, feed.getAdapter().getItemCount());
        // A failed pull-down ends, so the next one can start.
        networkDown(true);
        refresh.autoRefresh();
        settle();
        networkDown(false);
        // autoRefresh returns false while a refresh is still running, so true here shows that the
        // failed refresh was ended.
        assertTrue(refresh.autoRefresh());
        settle();
        // After recovery, the second tab's feed lists its own category's box.
        assertEquals("耳机盲盒", text(card(feed(main, 1), 0), R.id.tv_title));
    }

    @Test
    public void recreatedFeedsKeepTheirCategory() {
        // This builds MainActivity directly, without startMain or login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        feed(controller.get(), 1);
        // Recreated by the system from its saved state, each feed still lists its own category.
        Bundle state = new Bundle();
        // The state is saved before destroy, so setup(state) on the new activity restores its
        // fragments the way the system would.
        controller.pause().saveInstanceState(state).stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertEquals("耳机盲盒", text(card(feed(again, 1), 0), R.id.tv_title));
    }

    @Test
    public void rulesDialogAndOpenNow() {
        MainActivity main = startMain();
        View home = home(main);
        RecyclerView feed = feed(main);
        // The rules dialog is not cancelable, so bt_close is its only exit, and the wait confirms
        // that this click dismisses it.
        home.findViewById(R.id.tv_rule).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.bt_close).performClick();
        waitFor(() -> !dialog.isShowing());

        // "Open now" opens the shown category's first box, also after a pull-up found no more.
        ((SmartRefreshLayout) feed.getParent()).autoLoadMore();
        settle();
        home.findViewById(R.id.tv_open_btn).performClick();
        // page() waits for the detail fragment itself, so no settle is needed after the click.
        View detail = BoxDetailTest.page(main, BoxDetailFragment.class).getView();
        assertEquals("星际萌宠盲盒", text(detail, R.id.tv_goods_name));
    }
}
