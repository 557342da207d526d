/*
 * Converts JSON to objects of a given class and back through one shared Gson instance.
 */
package com.xu.xbase.tools;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        // Gson returns null for null or empty JSON and throws JsonSyntaxException for malformed
        // JSON.
        return GSON.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}
