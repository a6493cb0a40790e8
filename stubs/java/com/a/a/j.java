/*
 * Stand-in for the obfuscated Gson (com.a.a.j), which no registry serves under this name: parses through
 * the served Gson 2.10.1.
 */
package com.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {

    private final Gson gson = new Gson();

    /** fromJson(json, type). */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** fromJson(json, type). */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
