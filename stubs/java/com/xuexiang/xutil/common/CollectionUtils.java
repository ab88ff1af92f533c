// Stand-in for XUtil's CollectionUtils.
package com.xuexiang.xutil.common;

import java.util.Objects;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Index of the first element equal to item, or -1 */
    public static <T> int arrayIndexOf(T[] array, T item) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equals(array[i], item)) {
                return i;
            }
        }
        return -1;
    }
}
