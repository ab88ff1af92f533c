/*
 * Drives MainActivity under Robolectric against the backend that BackendTest provides.
 * tabsGateOnLogin taps the bottom tabs before and after login. Logged out, the box and My tabs
 * start LoginActivity and leave the pager and the selected tab where they were; logged in, the
 * same taps switch pages. backBackTwiceWithin2sExits sends key events to check the two-second exit
 * window and that other keys are not consumed. pressBack sends a down and an up event, as a real
 * key press does.
 */
package com.zenretro.fuqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The main tabs: the box cabinet and My need a login, and back twice within 2 s exits (other keys go to the system).
 */
public class MainActivityTest extends BackendTest {

    @Test
    public void tabsGateOnLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ViewPager pager = main.findViewById(R.id.view_pager);
        Application app = RuntimeEnvironment.getApplication();

        // Store is pager page 1 and needs no login, so this tap moves the pager and gives a known
        // position for the gated taps to keep.
        main.findViewById(R.id.item_store).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        // While logged out, this tap and the next one each start LoginActivity instead of
        // switching pages. That is why two started intents are checked below.
        main.findViewById(R.id.item_box).performClick();
        main.findViewById(R.id.item_my).performClick();
        waitFor(() -> true);
        // getNextStartedActivity removes intents from the queue in order, so these two calls
        // consume the starts from the box tap and the My tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Both gated taps left the pager on page 1 and the selection on store.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.item_store, tabs.getSelectedItemId());

        // Once logged in, My switches to pager page 3 and box to page 2.
        login("main");
        main.findViewById(R.id.item_my).performClick();
        waitFor(() -> pager.getCurrentItem() == 3);
        assertEquals(R.id.item_my, tabs.getSelectedItemId());
        main.findViewById(R.id.item_box).performClick();
        waitFor(() -> pager.getCurrentItem() == 2);
        // Null here proves that neither tap started LoginActivity again after login.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithin2sExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Other keys (volume here) are left to the system.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back only shows the exit hint toast and does not finish.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the 2 s window, so the next back counts as a first press again and shows
        // the hint once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The toast is cleared so that the following assert can only pass on a newly shown hint.
        ShadowToast.reset();
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1500 ms after the previous back is inside the 2 s window, so this third press finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Both halves of the press are dispatched, because the activity may act on either the down or
     * the up event.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
