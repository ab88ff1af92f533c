// Stand-in for the Alipay SDK's string helper: plain blank check and trim.
package com.alipay.sdk.m.u;

public class a {
    public static boolean c(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String j(String text) {
        return text.trim();
    }
}
