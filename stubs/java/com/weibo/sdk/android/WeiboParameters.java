/*
 * Stand-in for the Sina Weibo SDK 2.x's WeiboParameters (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK). Ordered request parameters.
 */
package com.weibo.sdk.android;

import java.util.ArrayList;
import java.util.List;

public class WeiboParameters {

    final List<String> keys = new ArrayList<String>();
    final List<String> values = new ArrayList<String>();

    public void add(String key, String value) {
        keys.add(key);
        values.add(value);
    }

    public int size() {
        return keys.size();
    }

    public String getKey(int i) {
        return keys.get(i);
    }

    public String getValue(int i) {
        return values.get(i);
    }
}
