/*
 * Hashes a string with MD5 and renders the 16 digest bytes as 32 lowercase hex characters,
 * returning an empty string if anything in the try block throws.
 */
package com.zenretro.fuqi.utils.encryption;

import java.security.MessageDigest;

public class MD5Utils {

    public static String md5Hex(String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. A null key throws inside the try and so
            // yields the empty string.
            byte[] digest = messageDigest.digest(key.getBytes());

            StringBuilder md5New = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"). Values below
                // 16, such as 10, give one digit ("a"), so a leading 0 is added.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() < 2) {
                    md5New.append(0);
                }
                md5New.append(hex);
            }
            return md5New.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
