// Stand-in for XUtil's JsonUtil: Gson conversions.
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** fromJson(json, Class) */
    public static <T> T a(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /** fromJson(json, Type) */
    public static <T> T b(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** toJson */
    public static String c(Object object) {
        return GSON.toJson(object);
    }
}
