/*
 * Static helpers that read device and app state: status bar height, app version, manifest
 * meta-data, display size, an encoded client id, network type, and the size and removal of an
 * SD-card cache directory. getMetaData backs getAppChannelCode and getSystemType, which substitute
 * defaults when the value is missing. SdkHttpUtils builds its request envelope from getClientId,
 * getDisplayPx and getMetaData. StatisticsUtils fills its beans from getSystemType,
 * getAppVersionName, getAppChannelCode, getClientId and getPhoneNetType. Several readers catch
 * exceptions and fall back to 0, an empty string or null.
 */
package com.lanviza.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.Des3Utils;
import com.lanviza.lib.tools.FileUtils;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.MyLog;

import java.io.File;
import java.lang.reflect.Field;

public class AndroidUtils {

    /**
     * Return codes of checkNetworkType: 0 when there is no usable network, 4 and 5 for the two WAP
     * cases, and 6 for Wi-Fi and every other connection. An exception there yields -1, which no
     * constant names.
     */
    public static final int TYPE_NET_WORK_DISABLED = 0;     //网络不可用
    public static final int TYPE_CM_CU_WAP = 4;             //移动联通wap
    public static final int TYPE_CT_WAP = 5;                //电信wap
    public static final int TYPE_OTHER_NET = 6;             //电信,移动,联通,wifi

    /**
     * Preferred-APN row read by checkNetworkType; it is public and not final, so callers can
     * replace it.
     */
    public static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * 通过反射的方式获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Loads the internal dimen class by reflection, reads status_bar_height as a resource id
        // and converts it to pixels; if any step throws, the result stays 0.
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /***
     * 获取应用的版本信息
     *
     * @return
     */
    public static String getAppVersionName(Context context) {
        // The initial empty string means a failed lookup also returns "", and a null or empty
        // versionName is mapped to "", so callers never get null.
        String appVersionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersionName = info.versionName; // 版本名
            if (appVersionName == null || appVersionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    /****
     * 获取渠道号
     *
     * @param context
     * @return
     */
    public static String getAppChannelCode(Context context) {
        // getMetaData yields null for a missing key, so null and empty both fall back to A1001.
        String code = getMetaData(context, "CHANNEL");
        if (null == code || "".equals(code)) {
            code = "A1001";
        } else {
            MyLog.writeSystemLog("code is not null");
        }
        return code;
    }

    /****
     * 获取系统类型
     *
     * @param context
     * @return
     */
    public static String getSystemType(Context context) {
        String type = getMetaData(context, "RELEASETYPE");
        // SdkHttpUtils reads RELEASETYPE through getMetaData directly and so gets no such default.
        if (null == type || "".equals(type)) {
            type = "1";
        }
        return type;
    }


    public static String getClientId(Context context) {
        // Joins IMEI, local device id, Android id, MAC address and Bluetooth MAC, in that order,
        // with |#$ between them, then passes the string and a fixed key to Des3Utils.encode.
        // Changing the order or the separator changes every client id sent.
        return Des3Utils.encode(AppUtils.getIMEI(context) + "|#$"
                + AppUtils.getLocaldeviceId(context) + "|#$"
                + AppUtils.getAndroidId(context) + "|#$"
                + AppUtils.getLocalMacAddress(context) + "|#$"
                + AppUtils.getBtMac(context), "REPLACE_WITH_24BYTE_KEY!");
    }

    public static String getMetaData(Context context, String key) {
        String strMetaData = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // If the app declares no meta-data, metaData is null and this call throws; the catch
            // then returns null, as for an absent key. Non-string values are turned into text with
            // toString.
            Object objMetaData = appInfo.metaData.get(key);
            if (null != objMetaData) {
                strMetaData = objMetaData.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMetaData;
    }

    public static DisplayMetrics getDisplayMetricsMethod(Activity activity) {
        Display getOrient = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        getOrient.getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕分辨率
     *
     * @param context
     * @return
     */

    public static Display getDisplayPx(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }


    /**
     * 结束程序
     *
     * @param context
     */
    public static void exitProcess(Context context) {
        MyLog.log();
        AppUtils.closeGPSEnable(context);
        AppUtils.clearNotificationManager(context);
        MyActivityManager.getInstance().exitApp(context);
    }

    /**
     * 读取Sd卡中MallCache缓存大小
     *
     * @return
     */
    public static long getSdcardJFMallCacheSize() {
        // Returns 0 when no SD card is present, the directory is missing, or anything throws,
        // since the empty catch discards errors.
        long sdcardCache = 0;
        try {
            boolean isSdCardExist = FileUtils.isSdCardExist();
            if (isSdCardExist) {
                // delectSdcardJFMallCache builds the same path, so the two must change together.
                String path = FileUtils.getFileUtils() + "MC10086Cache" + java.io.File.separator + "JFMallCache"
                        + java.io.File.separator;
                File file = new File(path);
                if (file.exists()) {
                    sdcardCache = getSdcardJFMallCacheSize(file);
                }
            }
        } catch (Exception e) {
        }
        return sdcardCache;
    }

    /**
     * 递归计算目录下所有文件的大小
     *
     * @param f
     * @return
     */
    private static long getSdcardJFMallCacheSize(File f) {
        // Sums file lengths recursively: files of 100 and 200 bytes plus a subdirectory holding a
        // 50-byte file give 350. listFiles returns null for unreadable or non-directory input,
        // which is counted as 0.
        long size = 0;
        File flist[] = f.listFiles();
        if (null == flist) {
            return 0;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getSdcardJFMallCacheSize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * 删除sdcard中积分商城缓存
     *
     * @return
     */
    public static boolean delectSdcardJFMallCache() {
        // Starts true, so a missing SD card reports success with nothing deleted.
        boolean flag = true;
        boolean isSdCardExist = FileUtils.isSdCardExist();
        if (isSdCardExist) {
            String path = FileUtils.getFileUtils() + "MC10086Cache" + java.io.File.separator + "JFMallCache"
                    + java.io.File.separator;
            File f = new File(path);
            flag = FileUtils.delete(f);
        }
        return flag;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文对象
     * @return
     */
    public static String getPhoneNetType(Context context) {
        // Codes are "-1" for no active network and "3" for Wi-Fi. For mobile the code is "0", "1"
        // or "2" by the generation marked below. The value becomes the netType of the login and
        // anonymous statistics.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        String result = "";
        if (activeNetInfo == null) {
            result = "-1";
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = "3";
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // There is no default case: unlisted mobile subtypes such as HSPA keep "", like
                // NETWORK_TYPE_UNKNOWN. Connections that are neither Wi-Fi nor mobile also return
                // "".
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        result = "0";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        result = "1";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                        result = "2";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN: // 未知
                        result = "";
                        break;
                }
            }
        }
        return result;
    }

    /**
     * 获取网络是否可用
     *
     * @return
     */
    public static int checkNetworkType(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conn.getActiveNetworkInfo();

            if (info == null || !info.isAvailable()) {
                MyLog.writeSystemLog("=====================>无网络");
                return TYPE_NET_WORK_DISABLED;
            } else {
                int netType = info.getType();
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    MyLog.writeSystemLog("=====================>wifi网络");
                    return TYPE_OTHER_NET;
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    // For mobile data the preferred APN user is checked first, then the extra
                    // info; a null cursor skips straight to the extra-info test.
                    Cursor c = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
                    if (c != null) {
                        try {
                            if (c.moveToFirst()) {
                                String user = c.getString(c.getColumnIndex("user"));
                                if (!TextUtils.isEmpty(user)) {
                                    MyLog.writeSystemLog("=====================>代理："
                                            + c.getString(c.getColumnIndex("proxy")));
                                    // This is an early return of TYPE_CT_WAP, and the finally
                                    // block still closes the cursor.
                                    if (user.startsWith("ctwap")) {
                                        MyLog.writeSystemLog("=====================>电信wap网络");
                                        return TYPE_CT_WAP;
                                    }
                                }
                            }
                        } finally {
                            c.close();
                        }
                    }
                    String netMode = info.getExtraInfo();
                    MyLog.writeSystemLog("netMode ================== " + netMode);
                    if (netMode != null) {
                        // Lower-casing makes the match case-insensitive, e.g. CMWAP matches cmwap;
                        // any other name gives TYPE_OTHER_NET.
                        netMode = netMode.toLowerCase();
                        if (netMode.equals("cmwap") || netMode.equals("3gwap") || netMode.equals("uniwap")) {
                            MyLog.writeSystemLog("=====================>移动联通wap网络");
                            return TYPE_CM_CU_WAP;
                        }
                    }
                    return TYPE_OTHER_NET;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        // Reached for active connections that are neither Wi-Fi nor mobile.
        return TYPE_OTHER_NET;
    }


}
