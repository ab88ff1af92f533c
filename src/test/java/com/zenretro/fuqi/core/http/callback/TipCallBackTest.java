/*
 * Calls onError on an anonymous TipCallBack with an ApiException (code 500). It checks that the
 * exception's message becomes the latest toast and that the first Logger-tag log entry carries
 * that same exception object.
 */
package com.zenretro.fuqi.core.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.xuexiang.xhttp2.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipCallBackTest {

    /** An error shows its message as a toast and is logged. */
    @Test
    public void toastsAndLogsOnError() {
        ApiException error = new ApiException("网络错误", 500);
        new TipCallBack<String>() {
            @Override
            public void onSuccess(String response) {
            }
        }.onError(error);
        // The toast text is the ApiException's message unchanged, with no prefix added.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertSame(error, ShadowLog.getLogsForTag("Logger").get(0).throwable);
    }
}
