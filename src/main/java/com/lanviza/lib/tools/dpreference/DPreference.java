package com.lanviza.lib.tools.dpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名称存取的偏好设置
 */
public class DPreference {

	private final SharedPreferences preferences;

	public DPreference(Context context, String name) {
		this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getPrefString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void setPrefString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public boolean getPrefBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void setPrefBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public int getPrefInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	/**
	 * @return 写入的条数：成功为1，失败为0
	 */
	public int setPrefInt(String key, int value) {
		return preferences.edit().putInt(key, value).commit() ? 1 : 0;
	}

	public void removePreference(String key) {
		preferences.edit().remove(key).commit();
	}
}
