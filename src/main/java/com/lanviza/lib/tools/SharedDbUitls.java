/*
 * Keeps one DPreference store named "default" behind a single shared SharedDbUitls and exposes
 * string, int and boolean reads and writes with fixed fallbacks. getInstance must run before any
 * accessor, because it creates the store. Each call to getInstance rebuilds the store from the
 * given context but returns the same instance.
 */
package com.lanviza.lib.tools;

import android.content.Context;

import com.lanviza.lib.tools.dpreference.DPreference;

/**
 * @description sharedpreferences简单公共类
 */
public class SharedDbUitls {

    /**
     * Static and shared by the one instance. It stays null until getInstance runs, and every
     * accessor dereferences it.
     */
    private static DPreference dPreference;
    private static Context mContext;

    SharedDbUitls() {
    }

    /**
     * 单例模式中获取唯一的SharedDbUitls实例
     *
     * @return .
     */
    public static SharedDbUitls getInstance(Context context) {
        // Both the context and the store are replaced on every getInstance call, so the latest
        // caller's context backs all later reads and writes, even through a reference obtained
        // earlier.
        SharedDbUitls.mContext = context;
        dPreference = new DPreference(mContext, "default");
        return LazyHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM initialises it only
     * once, so INSTANCE is created once without locking.
     */
    private static class LazyHolder {
        static final SharedDbUitls INSTANCE = new SharedDbUitls();
    }

    public void setPreString(String key, String value) {
        dPreference.setPrefString(key, value);
    }

    public String getPreString(String key) {
        // A missing key reads as "", a missing int as 0 and a missing boolean as false.
        return dPreference.getPrefString(key, "");
    }

    public String getPreString(String key, String defaulr) {
        return dPreference.getPrefString(key, defaulr);
    }

    public int setPreInt(String key, int value) {
        return dPreference.setPrefInt(key, value);
    }

    public int getPreInt(String key) {
        return dPreference.getPrefInt(key, 0);
    }

    public int getPreInt(String key, int value) {
        return dPreference.getPrefInt(key, value);
    }

    public void setPreBoolean(String key, boolean value) {
        dPreference.setPrefBoolean(key, value);
    }

    public boolean getPreBoolean(String key) {
        return dPreference.getPrefBoolean(key, false);
    }

    public boolean getPreBoolean(String key, boolean value) {
        return dPreference.getPrefBoolean(key, value);
    }

    /**
     * 删除 default 对应的数据
     */
    public void clear() {
        // Passes the same "default" string that names the store to removePreference.
        dPreference.removePreference("default");
    }
}
