/*
 * Rebuilds the request signature by hand and checks createSignature against it. The expected value
 * is the MD5 hex of package name, version name, "2", the saved user agent, the timestamp, the
 * device uuid and the salt, joined in that order; the signature must Base64-decode to it. A second
 * init must keep the uuid, and a different timestamp must change the signature.
 */
package com.zenretro.fuqi.utils.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.sdkinit.AppInfoManagerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Base64UtilsTest {

    @Test
    public void signsTheAppInfoWithTheTimestamp() {
        // init creates the device uuid read next, so it must run before the read.
        AppInfoManagerUtils.init(RuntimeEnvironment.getApplication());
        String uuid = MMKVUtils.getString("android_uuid", "");
        String signature = Base64Utils.createSignature(1700000000000L);
        // The order of the parts must match createSignature's exactly; the long timestamp joins
        // the string as its decimal digits.
        String md5 = MD5Utils.md5Hex("com.zenretro.fuqi" + "1.0.0" + "2" + MMKVUtils.getString("user_agent", "")
                + 1700000000000L + uuid + "YOUR_SIGN_SALT");
        // 36 characters is the length of a hyphenated UUID string.
        assertEquals(36, uuid.length());
        assertEquals(md5, new String(Base64.decode(signature, Base64.DEFAULT)));

        // The device id is made once: a second init signs alike; another time signs otherwise.
        AppInfoManagerUtils.init(RuntimeEnvironment.getApplication());
        // The same timestamp gives the same signature after re-init, so the uuid was not made
        // again.
        assertEquals(signature, Base64Utils.createSignature(1700000000000L));
        assertNotEquals(signature, Base64Utils.createSignature(1700000000001L));
    }
}
