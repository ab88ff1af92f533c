/*
 * Fetches update data from the test backend through the app's update HTTP service and parses it
 * with CustomUpdateParser for app version 1.0.0. While the backend's latest version equals the
 * app's, there is no update and no force. After the backend is set to 1.1.0 with force on, the
 * parser reports a forced update with an http download url.
 */
package com.zenretro.fuqi.utils.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zenretro.fuqi.BackendTest;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class CustomUpdateParserTest extends BackendTest {

    @Test
    public void parsesTheBackendsUpdateData() throws Exception {
        // The parser compares the backend's version against the name it is given.
        CustomUpdateParser parser = new CustomUpdateParser("1.0.0");
        UpdateEntity same = parser.parseJson(check());
        assertFalse(same.isHasUpdate());
        assertFalse(same.isForce());
        assertEquals("1.0.0", same.getVersionName());

        // The second argument turns force on, as the isForce check below shows.
        backend.setLatestVersion("1.1.0", 1);
        UpdateEntity newer = parser.parseJson(check());
        assertTrue(newer.isHasUpdate());
        assertTrue(newer.isForce());
        assertEquals("1.1.0", newer.getVersionName());
        assertTrue(newer.getDownloadUrl().startsWith("http"));
    }

    /** The update data as the app's update HTTP service fetches it. */
    private String check() {
        AtomicReference<String> body = new AtomicReference<>();
        // The query sends versionName 1.0.0. asyncGet answers through the callback, so check()
        // waits until the body is set.
        new XHttpUpdateHttpServiceImpl().asyncGet(backend.baseUrl() + "update/check",
                Collections.singletonMap("versionName", "1.0.0"), new IUpdateHttpService.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        body.set(result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A fetch error is rethrown as an AssertionError that carries the cause.
                        throw new AssertionError(error);
                    }
                });
        waitFor(() -> body.get() != null);
        return body.get();
    }
}
