/*
 * Checks the update prompt that MainActivity shows at start. backend.setLatestVersion sets the
 * version that the check reads, with a second argument that the tests use as the forced flag (1).
 * startMainAndWaitForPrompt resets ShadowDialog before building MainActivity, so the dialog it
 * returns is the one from that start. The tests cover a newer optional version, a forced one, the
 * app's own version (1.0.0 here), and a download that fails because the backend has been stopped.
 */
package com.zenretro.fuqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenretro.fuqi.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The quiet update check MainActivity runs at start, against the backend's newest version.
 */
public class UpdateCheckTest extends BackendTest {

    private AlertDialog startMainAndWaitForPrompt() {
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check answers asynchronously, so the dialog only appears after some looper turns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionPromptsAndDownloads() {
        // 1.0.1 is newer than the installed version and not forced, so the prompt keeps its
        // dismiss button.
        backend.setLatestVersion("1.0.1", 0);
        AlertDialog prompt = startMainAndWaitForPrompt();
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the download from the backend. Success ends with the
        // downloaded toast.
        waitFor(() -> "新版本已下载".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forcedSameAndFailedChecks() {
        // Flag 1 makes the prompt forced: its negative button is gone and it cannot be cancelled.
        backend.setLatestVersion("1.1.0", 1);
        AlertDialog forced = startMainAndWaitForPrompt();
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());

        // The same version: the quiet check shows nothing.
        backend.setLatestVersion("1.0.0", 0);
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // No dialog appears here to wait for, so the test waits for the parser's log line under
        // the XLogger tag to know that the check has answered.
        waitFor(() -> ShadowLog.getLogsForTag("XLogger").stream().anyMatch(l -> l.msg.equals("CustomUpdateParser resp0")));
        // Called with a condition that already holds. The asserts after it rely on whatever
        // waitFor does before it returns, not on a state it watched for.
        waitFor(() -> true);
        // After the reset, null means the same version raised no prompt and no toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The download fails: the failure listener offers the other download.
        backend.setLatestVersion("1.0.1", 0);
        AlertDialog prompt = startMainAndWaitForPrompt();
        // The backend is stopped between the prompt and the tap, so the download request fails.
        backend.stop();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure dialog replaces the prompt as the latest dialog. The test waits for any
        // dialog other than prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != prompt);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("应用下载失败，是否考虑切换蒲公英下载？", message.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
