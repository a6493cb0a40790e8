/*
 * Stand-in for the JSON mapper library com.json.mapper, which no registry serves: parses through the
 * served Gson 2.10.1.
 */
package com.json.mapper;

import com.google.gson.Gson;

public class JsonMapper {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
