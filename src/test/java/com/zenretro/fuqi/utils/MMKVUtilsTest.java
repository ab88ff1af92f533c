/*
 * Checks the MMKV wrapper. Each supported type is saved and read back through getValue, whose
 * default both selects the type and is returned for a missing key. The typed getters give the
 * default when the stored value has another type, and containsKey and remove keep the stored keys
 * in step.
 */
package com.zenretro.fuqi.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MMKVUtilsTest {

    @Test
    public void savedValuesReadBackByType() {
        assertTrue(MMKVUtils.saveValue("int", 7));
        assertTrue(MMKVUtils.saveValue("float", 1.5f));
        assertTrue(MMKVUtils.saveValue("string", "福气"));
        assertTrue(MMKVUtils.saveValue("bool", true));
        // 1L << 40 needs more than 32 bits, so a narrowing to int on the way would show up.
        assertTrue(MMKVUtils.saveValue("long", 1L << 40));
        assertTrue(MMKVUtils.saveValue("double", 2.25d));
        assertTrue(MMKVUtils.saveValue("bytes", new byte[]{1, 2, 3}));
        assertTrue(MMKVUtils.saveValue("set", Collections.singleton("a")));
        // A plain Object is no supported type, so saveValue returns false.
        assertFalse(MMKVUtils.saveValue("other", new Object()));

        // getValue reads the stored value, the given one being the default.
        assertEquals(7, MMKVUtils.getValue("int", 0));
        assertEquals(1.5f, MMKVUtils.getValue("float", 0f));
        assertEquals("福气", MMKVUtils.getValue("string", ""));
        assertEquals(true, MMKVUtils.getValue("bool", false));
        assertEquals(1L << 40, MMKVUtils.getValue("long", 0L));
        assertEquals(2.25d, MMKVUtils.getValue("double", 0d));
        // getValue returns Object here, so the array needs a cast to be compared element by
        // element.
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) MMKVUtils.getValue("bytes", new byte[0]));
        assertEquals(Collections.singleton("a"), MMKVUtils.getValue("set", Collections.<String>emptySet()));
        // A missing key returns the given default, 5.
        assertEquals(5, MMKVUtils.getValue("missing", 5));

        assertEquals("福气", MMKVUtils.getString("string", ""));
        assertTrue(MMKVUtils.getBoolean("bool", false));
        // A value of another type gives the default.
        assertEquals("d", MMKVUtils.getString("int", "d"));
        // The stored string is no boolean, so the default true comes back.
        assertTrue(MMKVUtils.getBoolean("string", true));
    }

    @Test
    public void containsKeyAndRemove() {
        MMKVUtils.saveValue("key", "v");
        assertTrue(MMKVUtils.containsKey("key"));
        MMKVUtils.remove("key");
        assertFalse(MMKVUtils.containsKey("key"));
        // After remove, the key reads back as the default.
        assertEquals("d", MMKVUtils.getString("key", "d"));
    }
}
