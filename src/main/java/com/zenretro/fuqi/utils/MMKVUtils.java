/*
 * Wraps one shared default MMKV key-value store behind static helpers. init sets up MMKV with the
 * application context and caches the default instance. Every accessor goes through getInstance,
 * which fetches that instance on first use if init has not run. Typed reads and writes are chosen
 * by the runtime type of the value passed in.
 */
package com.zenretro.fuqi.utils;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV存储与基本数据类型工具类
 */
public final class MMKVUtils {

    /**
     * 不能被实例化
     */
    private MMKVUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Cached store shared by all methods, set by init or lazily by getInstance.
     */
    private static MMKV instance;

    public static void init(Context context) {
        MMKV.initialize(context.getApplicationContext());
        instance = MMKV.defaultMMKV();
    }

    public static MMKV getInstance() {
        if (instance == null) {
            instance = MMKV.defaultMMKV();
        }
        return instance;
    }

    public static boolean containsKey(String key) {
        return getInstance().containsKey(key);
    }

    public static void remove(String key) {
        getInstance().remove(key).apply();
    }

    /**
     * The default's runtime type picks the decode call, so getValue(key, 0) reads an int while
     * getValue(key, 0L) reads a long. A byte[] default only selects the branch and is never
     * returned. A null default or any other type, including Parcelable, yields null. Set elements
     * are assumed to be strings.
     */
    public static Object getValue(String key, Object value) {
        if (value instanceof Integer) {
            return getInstance().decodeInt(key, (Integer) value);
        } else if (value instanceof Float) {
            return getInstance().decodeFloat(key, (Float) value);
        } else if (value instanceof String) {
            return getInstance().decodeString(key, (String) value);
        } else if (value instanceof Boolean) {
            return getInstance().decodeBool(key, (Boolean) value);
        } else if (value instanceof Long) {
            return getInstance().decodeLong(key, (Long) value);
        } else if (value instanceof Double) {
            return getInstance().decodeDouble(key, (Double) value);
        } else if (value instanceof byte[]) {
            return getInstance().decodeBytes(key);
        } else if (value instanceof Set) {
            return getInstance().decodeStringSet(key, (Set<String>) value);
        }
        return null;
    }

    /**
     * Returns false without writing when the value is null or of an unlisted type. Parcelable is
     * tested after the boxed types, and Set contents are cast unchecked to strings.
     */
    public static boolean saveValue(String key, Object value) {
        if (value instanceof Integer) {
            return getInstance().encode(key, (Integer) value);
        } else if (value instanceof Float) {
            return getInstance().encode(key, (Float) value);
        } else if (value instanceof String) {
            return getInstance().encode(key, (String) value);
        } else if (value instanceof Boolean) {
            return getInstance().encode(key, (Boolean) value);
        } else if (value instanceof Long) {
            return getInstance().encode(key, (Long) value);
        } else if (value instanceof Double) {
            return getInstance().encode(key, (Double) value);
        } else if (value instanceof Parcelable) {
            return getInstance().encode(key, (Parcelable) value);
        } else if (value instanceof byte[]) {
            return getInstance().encode(key, (byte[]) value);
        } else if (value instanceof Set) {
            return getInstance().encode(key, (Set<String>) value);
        } else {
            return false;
        }
    }

    /**
     * Any exception from the store is printed, and the caller's default is returned instead.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return getInstance().getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        try {
            return getInstance().getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
