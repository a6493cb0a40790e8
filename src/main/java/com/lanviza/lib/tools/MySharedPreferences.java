package com.lanviza.lib.tools;

import java.util.Map;
import java.util.Set;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息与推送两份偏好设置
 */
public class MySharedPreferences implements SharedPreferences {

	/** the user information that SharedDbUitls writes (is_login, phone_number, LOGIN_TOKEN, ...) */
	private static final String INFORMATION = "default";
	private static final String PUSH = "PUSH_INFORMATION";

	private final SharedPreferences preferences;

	private MySharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public static MySharedPreferences getInformationInstance(Context context) {
		return new MySharedPreferences(context.getSharedPreferences(INFORMATION, Context.MODE_PRIVATE));
	}

	public static MySharedPreferences getPushInstance(Context context) {
		return new MySharedPreferences(context.getSharedPreferences(PUSH, Context.MODE_PRIVATE));
	}

	@Override
	public Map<String, ?> getAll() {
		return preferences.getAll();
	}

	@Override
	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	@Override
	public Set<String> getStringSet(String key, Set<String> defValues) {
		return preferences.getStringSet(key, defValues);
	}

	@Override
	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	@Override
	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	@Override
	public float getFloat(String key, float defValue) {
		return preferences.getFloat(key, defValue);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	@Override
	public boolean contains(String key) {
		return preferences.contains(key);
	}

	@Override
	public Editor edit() {
		return preferences.edit();
	}

	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}
}
