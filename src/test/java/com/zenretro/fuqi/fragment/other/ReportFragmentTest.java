/*
 * Opens ReportFragment alone in an XPage container and checks its layout: the avatar view, the
 * logout button label, the base title bar placed above the page's header, and the bar's back
 * control finishing the activity.
 */
package com.zenretro.fuqi.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    @Test
    public void opensWithItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageContainerActivity.class)
                .putExtra("xpage_page", ReportFragment.class.getName());
        XPageContainerActivity activity = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        // topPage and text are used as static helpers; this class does not extend BackendTest.
        View page = BackendTest.topPage(activity).getView();
        assertNotNull(page.findViewById(R.id.user_avatar));
        assertEquals("退出登录", BackendTest.text(page, R.id.bt_close));
        // The base page's title bar sits above the page's own header, and its back closes the page.
        View bar = page.findViewById(R.id.title_bar);
        // The bar's bottom must not lie below the header's top; the comparison needs measured
        // positions, which setup() has laid out.
        assertTrue(page.findViewById(R.id.home_head_banner).getTop() >= bar.getBottom());
        ((ViewGroup) bar).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
