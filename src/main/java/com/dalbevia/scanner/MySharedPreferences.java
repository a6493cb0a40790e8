/*
 * Stores and reads single values in the private SharedPreferences file "mmsp" through static
 * helpers. Each setter opens the file, puts one key and commits synchronously.
 */
package com.dalbevia.scanner;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    
    private static final String SP_Name = "mmsp";
    
    public MySharedPreferences() {
    }
    
    /**
     * commit writes to disk on the calling thread before returning; every setter here does the
     * same.
     */
    public static void setLongValue(Context context, String key, long value) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreference.edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    /**
     * A missing key returns 0, so it cannot be told apart from a stored 0; getIntValue behaves the
     * same way.
     */
    public static long getLongValue(Context context, String key) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        return sharePreference.getLong(key, 0);
    }
    
    public static void setIntValue(Context context, String key, int value) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreference.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    public static int getIntValue(Context context, String key) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        return sharePreference.getInt(key, 0);
    }
    
    public static void setStringValue(Context context, String key, String value) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreference.edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static String getStringValue(Context context, String key) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        // A missing key returns "", and getBooleanValue returns false for a missing key.
        return sharePreference.getString(key, "");
    }
    
    public static void setBooleanValue(Context context, String key, boolean value) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanValue(Context context, String key) {
        SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
        return sharePreference.getBoolean(key, false);
    }
    /**
     * Removes every key in "mmsp" only, leaving other preference files untouched.
     */
    public static void clearData( Context context ){
    	SharedPreferences sharePreference = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharePreference.edit();
    	editor.clear().commit();
    }
}
