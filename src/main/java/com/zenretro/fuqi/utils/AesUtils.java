/*
 * Encrypts strings with AES in CBC mode under a fixed key and IV and carries the ciphertext as
 * Base64 text. decrypt reverses encrypt; both pass null or empty input straight through and return
 * null on any failure.
 */
package com.zenretro.fuqi.utils;

import android.text.TextUtils;

import com.zenretro.fuqi.utils.encryption.Base64Decoder;
import com.zenretro.fuqi.utils.encryption.Base64Encoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static String encrypt(String content){
        if (TextUtils.isEmpty(content)){
            return content;
        }
        try {
            // Bytes are taken in the platform default charset. Any whitespace or asterisks in the
            // Base64 result are stripped so the output is one line. Example: a 5-byte string pads
            // to one 16-byte block, giving 24 Base64 characters.
            return Base64Encoder.encode(encryptBytes("AES_KEY_16_BYTES",content.getBytes()))
                    .replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String content){
        if (TextUtils.isEmpty(content)){
            return content;
        }
        try {
            byte[] bytes = decryptBytes("AES_KEY_16_BYTES", Base64Decoder.decode(content));
            // Uses the default charset, matching the getBytes() call in encrypt, so a round trip
            // on one device returns the original text.
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The key bytes come from the password string, and the IV is the same literal as in
     * decryptBytes. Changing either one on only one side makes existing ciphertext undecryptable.
     */
    private static byte[] encryptBytes(String password, byte[] data)throws Exception{
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec iv = new IvParameterSpec("0ymm4sgT7yzfYGSI".getBytes());
        cipher.init(Cipher.ENCRYPT_MODE,key,iv);
        return cipher.doFinal(data);
    }

    private static byte[] decryptBytes(String password, byte[] data)throws Exception{
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec iv = new IvParameterSpec("0ymm4sgT7yzfYGSI".getBytes());
        cipher.init(Cipher.DECRYPT_MODE,key,iv);
        return cipher.doFinal(data);
    }
}
