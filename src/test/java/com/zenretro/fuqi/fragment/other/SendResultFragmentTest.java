/*
 * Opens SendResultFragment by itself and checks that its root LinearLayout holds nothing but the
 * base title bar. The bar's title reads "关于", and its back control finishes the activity.
 */
package com.zenretro.fuqi.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendResultFragmentTest {

    @Test
    public void opensWithTheBaseTitleBarOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageContainerActivity.class)
                .putExtra("xpage_page", SendResultFragment.class.getName());
        XPageContainerActivity activity = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        LinearLayout page = (LinearLayout) BackendTest.topPage(activity).getView();
        // A single child means the page adds no content of its own below the title bar.
        assertEquals(1, page.getChildCount());
        ViewGroup bar = page.findViewById(R.id.title_bar);
        // As in the other page tests, child 1 of the bar is the title text and child 0 the back
        // control.
        assertEquals("关于", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
