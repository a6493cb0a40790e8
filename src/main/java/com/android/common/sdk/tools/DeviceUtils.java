package com.android.common.sdk.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * What the login requests say about this device and client.
 */
public class DeviceUtils {

    /** The client's version name from the manifest, "" when unknown. */
    public static String getClientVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The manifest's RELEASETYPE meta-data, "1" when it is absent. */
    public static String getSysType(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object type = info.metaData == null ? null : info.metaData.get("RELEASETYPE");
            return type == null || "".equals(type.toString()) ? "1" : type.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "1";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
