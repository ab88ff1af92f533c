/*
 * Runs the start sequence in Robolectric: splash, then the privacy dialog on a first start, then
 * MainActivity filled from the test backend. It prints what each screen shows to stdout.
 * startSplash builds SplashActivity and advances the main looper 600 ms, so the dialog or the next
 * start that splash posts is ready for the tests. The agreement flag in SettingUtils links the
 * tests. Declining leaves it false. Agreeing sets it, sends one init report to the backend and
 * makes the next start skip the dialog. backOnLaterSplashKeepsItOpen sets the flag first to stand
 * for a later start.
 */
package com.zenretro.fuqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start job: splash, the privacy dialog on a first start, then the main tabs filled from the
 * backend. Run alone it is the README's start command and prints what the screens show.
 */
public class StartTest extends BackendTest {

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[splash] " + splash.getClass().getSimpleName() + " shown");
        // The whole splash delay fits in these 600 ms. backOnLaterSplashKeepsItOpen reaches the
        // MainActivity start after 100 + 500 ms, the same total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    @Test
    public void declineFinishes() {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining finishes splash, and the agreement flag stays false for the next start.
        dialog.findViewById(R.id.privacy_no).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SettingUtils.isAgreePrivacy());
    }

    @Test
    public void firstStartAgreeThenHomeFromBackend() {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        System.out.println("[privacy dialog] " + text(dialog.findViewById(android.R.id.content), R.id.privacy_title));
        dialog.findViewById(R.id.privacy_yes).performClick();
        assertTrue(SettingUtils.isAgreePrivacy());
        // Agreeing sends one init report to the backend. The waitFor holds the test until the
        // backend has counted it.
        waitFor(() -> backend.initReports() == 1);

        // The intent that splash started is replayed into a real MainActivity, so main sees the
        // same extras the app would pass.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // The bottom navigation has four items.
        assertEquals(4, tabs.getMenu().size());
        // tab_layout belongs to the home page and is null until that view exists, so it is
        // null-checked before the cast. The two categories come from the backend.
        waitFor(() -> main.findViewById(R.id.tab_layout) != null
                && ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount() == 2);
        TabLayout categories = main.findViewById(R.id.tab_layout);
        // The first fragment in the manager is taken as the home page that holds the feed pager.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        ViewPager2 feeds = home.findViewById(R.id.view_pager);
        // The feed rows are laid out asynchronously, so the loop below waits until at least one
        // card exists.
        waitFor(() -> feedCount(feeds) > 0);
        StringBuilder screen = new StringBuilder("[main] tabs:");
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            screen.append(' ').append(tabs.getMenu().getItem(i).getTitle());
        }
        screen.append(" | categories:");
        for (int i = 0; i < categories.getTabCount(); i++) {
            screen.append(' ').append(categories.getTabAt(i).getText());
        }
        System.out.println(screen);
        RecyclerView feed = feeds.findViewById(R.id.recyclerView);
        // Only the children laid out so far are printed, not every adapter item.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View card = feed.getChildAt(i);
            System.out.println("[home] box: " + text(card, R.id.tv_title) + " " + text(card, R.id.tv_price));
        }

        // A second start goes straight through: no dialog, no second report.
        ShadowDialog.reset();
        startSplash();
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> true);
        // The count is still 1: with the agreement saved, a second start sends no further init
        // report.
        assertEquals(1, backend.initReports());
    }

    @Test
    public void backOnLaterSplashKeepsItOpen() {
        // With the agreement already saved, splash shows no dialog and goes straight on to main.
        SettingUtils.setIsAgreePrivacy(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The window is drawn once before the key comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back during splash is ignored rather than closing the app, and the start of main still
        // follows.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns 0 while the feed's RecyclerView has not yet been created, otherwise the number of
     * rows laid out.
     */
    private static int feedCount(ViewPager2 feeds) {
        RecyclerView feed = feeds.findViewById(R.id.recyclerView);
        return feed == null ? 0 : feed.getChildCount();
    }
}
