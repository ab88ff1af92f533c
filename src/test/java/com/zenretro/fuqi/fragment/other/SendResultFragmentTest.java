package com.zenretro.fuqi.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendResultFragmentTest {

    @Test
    public void opensWithItsEmptyLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageContainerActivity.class)
                .putExtra("xpage_page", SendResultFragment.class.getName());
        XPageContainerActivity activity = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        View page = BackendTest.topPage(activity).getView();
        assertTrue(page instanceof LinearLayout);
        assertEquals(0, ((LinearLayout) page).getChildCount());
        assertTrue(page.isShown());
    }
}
