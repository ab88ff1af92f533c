/*
 * Checks that AesUtils round-trips a string mixing Chinese and ASCII, that the encrypted text
 * differs from the input, and that empty input gives empty output both ways.
 */
package com.zenretro.fuqi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilsTest {

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        String secret = AesUtils.encrypt("盲盒 token 123");
        assertNotEquals("盲盒 token 123", secret);
        assertEquals("盲盒 token 123", AesUtils.decrypt(secret));
        // Empty maps straight to empty instead of to encrypted text.
        assertEquals("", AesUtils.encrypt(""));
        assertEquals("", AesUtils.decrypt(""));
    }
}
