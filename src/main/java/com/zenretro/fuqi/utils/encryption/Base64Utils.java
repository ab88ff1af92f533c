/*
 * Builds a request signature by joining stored device values, a literal "2", the timestamp and a
 * salt, hashing that with MD5Utils.md5Hex and Base64-encoding the hex text.
 */
package com.zenretro.fuqi.utils.encryption;

import android.util.Base64;
import android.util.Log;

import com.zenretro.fuqi.utils.MMKVUtils;

public class Base64Utils {

    private static String SIGN_SALT = "YOUR_SIGN_SALT";

    public static String createSignature(long timestamp) {
        Log.v("zcb", ""+timestamp);

        // Missing stored values default to empty and drop out of the joined string. With
        // Base64.DEFAULT the 32 hex bytes become 44 characters plus a trailing newline.
        return Base64.encodeToString((MD5Utils.md5Hex(MMKVUtils.getString("android_pk","") + MMKVUtils.getString("android_version","") + "2"
                + MMKVUtils.getString("user_agent","") + timestamp + MMKVUtils.getString("android_uuid","") + SIGN_SALT)).getBytes(),Base64.DEFAULT);

    }
}
