/*
 * Walks the settings page from the My tab while logged in. It checks the title bar's name and
 * back, then five menu items that each answer with a toast, then logout, which asks first.
 * Declining keeps the token; accepting clears the token, the current user and a saved address, and
 * finishes the main activity. The one page view is reused across steps, so every click must land
 * while settings is still the top page.
 */
package com.zenretro.fuqi.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings page opened from the My page: menu items toast, logout asks first.
 */
public class SettingsFragmentTest extends BackendTest {

    @Test
    public void menuAndLogoutConfirm() {
        login("set");
        MainActivity main = openMyTab();
        main.findViewById(R.id.layout_setting).performClick();
        // Unlike the about page, settings is on top right after the click, so no wait is used.
        assertTrue(topPage(main) instanceof SettingsFragment);
        // The base page's title bar: the page's name, and back closes the page.
        ViewGroup bar = topPage(main).getView().findViewById(R.id.title_bar);
        // Child 1 of the base bar holds the page name and child 0 the back control.
        assertEquals("设置", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(0).performClick();
        waitFor(() -> !(topPage(main) instanceof SettingsFragment));
        main.findViewById(R.id.layout_setting).performClick();
        View page = topPage(main).getView();

        // Items and toasts pair by index; an added menu item needs its toast in the same slot.
        int[] items = {R.id.menu_common, R.id.menu_privacy, R.id.menu_push, R.id.menu_helper, R.id.menu_change_account};
        String[] toasts = {"通用", "隐私", "推送", "帮助", "切换账号"};
        for (int i = 0; i < items.length; i++) {
            page.findViewById(items[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        page.findViewById(R.id.menu_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read from the dialog's decor view through the platform message id.
        assertEquals(main.getString(R.string.lab_logout_confirm), text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertEquals(main.getString(R.string.lab_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The lambda needs an effectively final copy because dialog is reassigned below.
        AlertDialog asked = dialog;
        waitFor(() -> !asked.isShowing());
        // Declining leaves the session in place.
        assertTrue(TokenUtils.hasToken());

        // The main looper's clock moves 1100 ms ahead, so the second logout click comes over a
        // second after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // An address picked on a confirm page is part of the session too.
        MMKVUtils.saveValue("selected_address_info", "{\"id\":1}");
        page.findViewById(R.id.menu_logout).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.lab_yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting finishes the main activity; the stored state is checked only after that.
        waitFor(main::isFinishing);
        assertFalse(TokenUtils.hasToken());
        assertNull(UserUtils.getCurrentUser());
        // Reading the address key gives back the default "", so logout removed the saved address.
        assertEquals("", MMKVUtils.getString("selected_address_info", ""));
    }
}
