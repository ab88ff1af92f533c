/*
 * Opens the help page from the My tab's help row and checks each question row: its answer starts
 * collapsed, opens on the first tap with visible non-empty text, and closes on the second. It then
 * taps the customer-service button. Its result shows up only in the WeChat SDK's log tags, so the
 * checks read ShadowLog.
 */
package com.zenretro.fuqi.fragment.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.activity.SplashActivity;
import com.zenretro.fuqi.utils.MMKVUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The help page from My's help row: the four questions with their answers and the WeChat customer
 * service button.
 */
public class MyFeedBackFragmentTest extends BackendTest {

    @Test
    public void questionsToggleAndServiceGoesToWeChat() {
        login("u1");
        // The splash stores the configure data the service button reads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> MMKVUtils.getString("globl_config_info", null) != null);
        MainActivity main = openMyTab();
        main.findViewById(R.id.layout_help).performClick();
        waitFor(() -> topPage(main) instanceof MyFeedBackFragment);
        View page = topPage(main).getView();
        // The page's own back arrow is its only header.
        assertNull(page.findViewById(R.id.title_bar));
        // Each pair is a question row's id and the id of the ExpandableLayout it toggles, used as
        // written.
        int[][] rows = {{R.id.stv_charge, R.id.exp_charge}, {R.id.stv_deliver, R.id.exp_diliver},
                {R.id.stv_goods, R.id.exp_goods}, {R.id.stv_play, R.id.exp_play}};
        for (int[] row : rows) {
            ExpandableLayout answer = page.findViewById(row[1]);
            assertFalse(answer.isExpanded());
            page.findViewById(row[0]).performClick();
            assertTrue(answer.isExpanded());
            TextView text = (TextView) answer.getChildAt(0);
            // isShown is true only when the text and all of its parents are visible, so it checks
            // that the answer really opened.
            assertTrue(text.isShown() && text.getText().length() > 0);
            // The wait runs between the two taps so the expand settles before the collapse is
            // requested.
            waitFor(() -> true);
            page.findViewById(row[0]).performClick();
            assertFalse(answer.isExpanded());
        }

        // WeChat is absent here: the SDK is made with the configure's appId and refuses to send.
        page.findViewById(R.id.sb_service).performClick();
        // Both log entries must be present: the SDK factory's creation line with the configure's
        // appId, and a failed send from the API implementation.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.PaySdk.WXFactory").stream()
                .anyMatch(l -> l.msg.equals("createWXAPI, appId = wx0000000000000000, checkSignature = true")));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }
}
