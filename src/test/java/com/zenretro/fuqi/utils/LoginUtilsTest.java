/*
 * Checks that ensureLoggedIn starts LoginActivity when no token is stored and starts nothing once
 * a token is set.
 */
package com.zenretro.fuqi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenretro.fuqi.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @Test
    public void opensLoginOnlyWithoutToken() {
        // A plain activity is set up only so its shadow can report the activity started next.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.ensureLoggedIn();
        // Reading the next started intent also consumes it, so the later null check sees only
        // starts made afterwards.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TokenUtils.setToken("token-1");
        LoginUtils.ensureLoggedIn();
        // With a token stored, ensureLoggedIn started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
