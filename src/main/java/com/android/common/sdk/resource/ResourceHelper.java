package com.android.common.sdk.resource;

import android.content.Context;

/**
 * Looks resources up by type and name in the app's own package, so the SDK needs no R class.
 */
public class ResourceHelper {

    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResId(Context context, String type, String name) {
        return getIdentifier(context, type, name);
    }

    public static int getResourceId(Context context, String type, String name) {
        return getIdentifier(context, type, name);
    }
}
