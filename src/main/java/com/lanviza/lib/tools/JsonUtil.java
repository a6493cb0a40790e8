package com.lanviza.lib.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON取值与序列化
 */
public class JsonUtil {

	/**
	 * @return key对应的值；没有该键时为null
	 */
	public static String getValue(String json, String key) {
		JSONObject object = JSON.parseObject(json);
		return object == null ? null : object.getString(key);
	}

	public static String toJson(Object object) {
		return JSON.toJSONString(object);
	}
}
