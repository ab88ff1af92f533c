/*
 * Checks the shared client from c.b. A second b call must return the same instance even with
 * another URL. A null report must give null, while an empty DataReportRequest must succeed.
 * logCollect must accept a JSON log and reject blank text.
 */
package com.alipay.sdk.m.y;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class cTest {

    @Test
    public void sharedClientReportsAndCollectsLogs() throws Exception {
        c client = c.b(RuntimeEnvironment.getApplication(), "http://127.0.0.1/gw");
        assertSame(client, c.b(RuntimeEnvironment.getApplication(), "http://127.0.0.1/other"));

        assertNull(client.a(null));
        assertTrue(client.a(new DataReportRequest()).success);

        assertTrue(client.logCollect("{\"log\":\"x\"}"));
        // Whitespace-only input counts as blank and is expected to return false.
        assertFalse(client.logCollect("  "));
    }
}
