/*
 * Opens NewsFragment by class name in the page container. It checks the placeholder rows shown at
 * first, then the demo card that replaces them after the looper advances a second. Next come the
 * card's web page and the header's "more" toast, and finally load more. The test needs no backend,
 * so it runs on Robolectric's runner directly and uses only BackendTest's static helpers.
 */
package com.zenretro.fuqi.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.core.webview.AgentWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void placeholdersThenDemoNewsCardMoreAndLoadMore() {
        // Opened by its class, as XPageFragment.openNewPage names a page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XPageContainerActivity.class)
                .putExtra("xpage_page", NewsFragment.class.getName());
        XPageContainerActivity activity = Robolectric.buildActivity(XPageContainerActivity.class, intent).setup().get();
        View page = BackendTest.topPage(activity).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Before data arrives, the card at index 1 is a placeholder whose title has a plain color
        // background.
        assertTrue(list.getChildAt(1).findViewById(R.id.tv_title).getBackground() instanceof ColorDrawable);

        // Advancing the main looper by one second lets delayed work run, which fills the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View card = list.getChildAt(1);
        assertEquals("盲盒回收说明", BackendTest.text(card, R.id.tv_title));
        assertEquals("12", BackendTest.text(card, R.id.tv_praise));
        assertEquals("阅读量 256", BackendTest.text(card, R.id.tv_read));
        // A filled card's title has no background, unlike the placeholder's.
        assertNull(card.findViewById(R.id.tv_title).getBackground());

        card.findViewById(R.id.card_view).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page's address is the app's base URL plus html/recovery.htm, passed in the
        // key_url extra.
        assertEquals(SccuApp.getBaseUrl() + "html/recovery.htm", web.getStringExtra("com.xuexiang.xuidemo.base.webview.key_url"));

        // Row 0 is the header whose action only shows a toast.
        list.getChildAt(0).findViewById(R.id.tv_action).performClick();
        assertEquals("更多", ShadowToast.getTextOfLatestToast());

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After load more, the adapter holds the row at index 0 plus ten items, as written 1 + 10.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
    }
}
