/*
 * Opens the coins page from the My tab's coin row and checks the balance and the four packages. It
 * then buys twice: an unpaid attempt that must leave the balance unchanged, and a paid one that
 * must raise it. The pay outcome is switched through PayTask.setPaid between the two taps.
 */
package com.zenretro.fuqi.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The coins page from My's coin row: balance, packages, an unpaid pick, then a paid one.
 */
public class MyCoinFragmentTest extends BackendTest {

    @Test
    public void chargeAddsCoinsOnlyWhenPaid() {
        // This user starts with a balance of 500 on the backend, the figure both purchases are
        // measured against.
        login("u1");
        MainActivity main = openMyTab();
        main.findViewById(R.id.layout_coin).performClick();
        waitFor(() -> topPage(main) instanceof MyCoinFragment);
        View page = topPage(main).getView();
        assertEquals("500", text(page, R.id.user_coin_num));
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals("￥6", text(grid.getChildAt(0), R.id.price));
        assertEquals("￥198", text(grid.getChildAt(3), R.id.price));

        // The stand-in answers unpaid: no result dialog, no coins.
        grid.getChildAt(1).performClick();
        // An unpaid result shows no dialog, so the log entry is the only sign the attempt
        // finished.
        waitFor(() -> ShadowLog.getLogsForTag("AlipayActivity_result").stream().anyMatch(l -> l.msg.contains("6001")));
        waitFor(() -> true);
        // No result dialog has been shown during the whole test so far.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("500", text(page, R.id.user_coin_num));

        // ￥6 buys 66 coins: the page shows what the backend credited.
        PayTask.setPaid(true);
        grid.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.content)).getText().toString());
        result.findViewById(R.id.close).performClick();
        // The balance is reread after the dialog closes: 500 plus the 66 coins of the first
        // package gives 566.
        waitFor(() -> text(page, R.id.user_coin_num).equals("566"));
        // The stored current user carries the new balance too, not just the page.
        assertEquals(566, UserUtils.getCurrentUser().getVirtualCurrency());
    }
}
