package com.zenretro.fuqi.utils.encryption;

import android.util.Base64;
import android.util.Log;

import com.zenretro.fuqi.utils.MMKVUtils;

public class Base64Utils {

    private static String SIGN_SALT = "YOUR_SIGN_SALT";

    public static String createSignature(long timestamp) {
        Log.v("zcb", ""+timestamp);

        return Base64.encodeToString((MD5Utils.md5Hex(MMKVUtils.getString2("android_pk","") + MMKVUtils.getString2("android_version","") + "2"
                + MMKVUtils.getString2("user_agent","") + timestamp + MMKVUtils.getString2("android_uuid","") + SIGN_SALT)).getBytes(),Base64.DEFAULT);

    }
}
