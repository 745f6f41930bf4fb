package com.fenvinia.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 转换工具
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * JSON 转对象
     *
     * <p>The class is taken raw and the result type comes from the caller, so callers holding
     * only a raw Class (RxDataStoreUtil.getObject) can return it as their own type parameter.
     *
     * @return null when json is null, blank or not valid for the class
     */
    @SuppressWarnings("unchecked")
    public static <T> T gsonToObject(String json, Class cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return (T) GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 对象转 JSON
     */
    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
