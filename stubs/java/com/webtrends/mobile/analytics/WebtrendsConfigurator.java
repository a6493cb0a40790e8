/*
 * Stand-in for the Webtrends analytics SDK's WebtrendsConfigurator (an analytics service that can't be
 * reached here; no registry serves the SDK). Nothing to configure.
 */
package com.webtrends.mobile.analytics;

import android.content.Context;

public class WebtrendsConfigurator {

    public static void ConfigureDC(Context context) {
    }
}
