// Stand-in for XUI's KeyboardUtils: tells which key presses go on to the default handling.
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** True for the back key, so only Back reaches the activity's default handling. */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
