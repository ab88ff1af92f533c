/*
 * Declares an empty utility class with no members or behavior.
 */
package com.zenretro.fuqi.utils;

public class ActionUtils {
}
