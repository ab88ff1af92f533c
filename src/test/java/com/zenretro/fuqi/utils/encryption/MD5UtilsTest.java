/*
 * Checks that md5Hex writes lower-case hex with two digits for every byte, using the well-known
 * digests of "abc" and the empty string.
 */
package com.zenretro.fuqi.utils.encryption;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5UtilsTest {

    @Test
    public void md5HexIsLowerCaseWithLeadingZeros() {
        // The digest of "abc" holds the byte 0x01, written as "01".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.md5Hex("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5Hex(""));
    }
}
