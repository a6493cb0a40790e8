/*
 * Stand-in for the Webtrends analytics SDK's WebtrendsDataCollector (an analytics service that can't be
 * reached here; no registry serves the SDK). While collection is switched on, each event is written to
 * the log (tag "Webtrends") instead of being sent.
 */
package com.webtrends.mobile.analytics;

import android.util.Log;

import java.util.Map;

public class WebtrendsDataCollector {

    private static final WebtrendsDataCollector INSTANCE = new WebtrendsDataCollector();
    private static boolean configured = true;
    private String visitorId;

    public static WebtrendsDataCollector getInstance() {
        return INSTANCE;
    }

    public static void setConfigured(boolean on) {
        configured = on;
    }

    public void setCustomVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void onButtonClick(String path, String description, String type, Map<String, String> data) {
        if (configured) {
            Log.i("Webtrends", "button " + path + " " + description + " " + type + " visitor=" + visitorId + " " + data);
        }
    }
}
