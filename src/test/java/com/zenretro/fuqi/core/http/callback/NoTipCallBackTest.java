/*
 * Calls onError on an anonymous NoTipCallBack with an ApiException (code 500). It checks that no
 * toast appears and that the first log entry under the Logger tag carries that same exception
 * object.
 */
package com.zenretro.fuqi.core.http.callback;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.xuexiang.xhttp2.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoTipCallBackTest {

    /** An error is only logged; the user sees nothing. */
    @Test
    public void logsOnlyOnError() {
        ApiException error = new ApiException("网络错误", 500);
        new NoTipCallBack<String>() {
            @Override
            public void onSuccess(String response) {
            }
        }.onError(error);
        assertNull(ShadowToast.getTextOfLatestToast());
        // assertSame rather than assertEquals: the logged throwable must be the very instance that
        // was passed in.
        assertSame(error, ShadowLog.getLogsForTag("Logger").get(0).throwable);
    }
}
