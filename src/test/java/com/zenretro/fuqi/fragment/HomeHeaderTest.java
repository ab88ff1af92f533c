/*
 * Checks where each of the home header's four views leads, first logged out and then after login.
 * A started activity is read from the application's shadow, and an opened page from topPage. The
 * same taps array drives both passes. A profile page opened in the second pass is closed with
 * popToBack and awaited before the next tap, so every check starts from the home page.
 */
package com.zenretro.fuqi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.LoginActivity;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.fragment.my.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The Home header taps: name and avatar open the profile once logged in, else the login
 * screen; the coin taps always open the login screen.
 */
public class HomeHeaderTest extends BackendTest {
    /**
     * The name and avatar come first, then the two coin views; the second loop tells them apart by
     * the coin ids.
     */
    private final int[] taps = {R.id.user_name, R.id.riv_head_pic, R.id.ic_coin, R.id.user_coin_num};

    @Test
    public void headerTaps() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        for (int id : taps) {
            waitFor(() -> true);
            home.findViewById(id).performClick();
            // getNextStartedActivity also removes the intent from the queue, so each check sees
            // only the activity started by that tap.
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        login("home");
        for (int id : taps) {
            waitFor(() -> true);
            home.findViewById(id).performClick();
            if (id == R.id.ic_coin || id == R.id.user_coin_num) {
                assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            } else {
                Fragment page = topPage(main);
                assertTrue(page instanceof MyProfileFragment);
                // Null shows that the profile opened as a fragment inside MainActivity and no
                // activity was started.
                assertNull(shadowOf(app).getNextStartedActivity());
                ((MyProfileFragment) page).popToBack();
                // Waiting until the page is removed keeps topPage from returning it for the next
                // tap.
                waitFor(() -> !page.isAdded());
            }
        }
    }

    /**
     * The fragment is searched for by type because the manager may list other fragments ahead of
     * the home page.
     */
    private static View home(MainActivity main) {
        waitFor(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Home page");
    }
}
