package com.android.common.sdk.resource;

import android.content.Context;

/**
 * Resource number for a type and name, as the login window looks its views and texts up.
 */
public class ResourceNameMap {

    public static int getNumberId(Context context, String type, String name) {
        return ResourceHelper.getIdentifier(context, type, name);
    }
}
