/*
 * Decodes Base64 text using Android's Base64 with the NO_WRAP flag.
 */
package com.zenretro.fuqi.utils.encryption;

import android.util.Base64;

public class Base64Decoder {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
