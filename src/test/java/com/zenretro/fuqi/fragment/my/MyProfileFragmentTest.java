/*
 * Opens the profile page from the My tab's user row and checks the shown name and the two
 * read-only rows, which answer only with toasts. It then logs out. Logout must clear the token,
 * the current user and the stored address, finish MainActivity and start SplashActivity.
 */
package com.zenretro.fuqi.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.activity.SplashActivity;
import com.zenretro.fuqi.core.http.entity.Address;
import com.zenretro.fuqi.utils.SettingUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile page opened from the My page: name, read-only rows, logout.
 */
public class MyProfileFragmentTest extends BackendTest {

    @Test
    public void profileRowsAndLogout() {
        login("pro");
        // An address is stored first, so its removal by logout can be seen.
        SettingUtils.setAddress(new Address());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_my).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.layout_userinfo).performClick();
        View page = topPage(main).getView();
        assertTrue(topPage(main) instanceof MyProfileFragment);
        // The shown name is the login name prefixed with 用户.
        assertEquals("用户pro", text(page, R.id.user_name));

        page.findViewById(R.id.ll_avatar).performClick();
        assertEquals("暂不支持修改头像", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.ll_name).performClick();
        assertEquals("暂不支持修改昵称", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.bt_close).performClick();
        // These checks run right after the click with no wait, so the logout path runs
        // synchronously.
        assertFalse(TokenUtils.hasToken());
        assertNull(UserUtils.getCurrentUser());
        assertNull(SettingUtils.getAddress());
        assertEquals("登出成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
