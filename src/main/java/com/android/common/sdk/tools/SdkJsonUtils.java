package com.android.common.sdk.tools;

import com.alibaba.fastjson.JSON;

/**
 * JSON of the SDK's stored lists (the phone history).
 */
public class SdkJsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
