/*
 * Stand-in for ShareSDK's PlatformDb (a share service SDK that no registry serves): the account data
 * of a platform, empty while no account is bound.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    final Map<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.getOrDefault(key, "");
    }
}
