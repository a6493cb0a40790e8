/*
 * Stand-in for the Sina Weibo SDK 2.x's util.Utility (a social network's sign-in and share service that can't be
 * reached here and is not rebuilt; no registry serves the SDK). URL query encoding and parsing.
 */
package com.weibo.sdk.android.util;

import android.net.Uri;
import android.os.Bundle;

import com.weibo.sdk.android.WeiboParameters;

public class Utility {

    public static String encodeUrl(WeiboParameters parameters) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < parameters.size(); i++) {
            if (i > 0) query.append('&');
            query.append(Uri.encode(parameters.getKey(i))).append('=').append(Uri.encode(parameters.getValue(i)));
        }
        return query.toString();
    }

    /** The parameters of the URL's query and fragment. */
    public static Bundle parseUrl(String url) {
        Bundle values = new Bundle();
        Uri uri = Uri.parse(url);
        for (String part : new String[] { uri.getEncodedQuery(), uri.getEncodedFragment() }) {
            if (part == null) continue;
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) values.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return values;
    }
}
