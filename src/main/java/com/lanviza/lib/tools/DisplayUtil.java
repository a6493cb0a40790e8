/*
 * Converts between px, dp and sp, and reports screen size and density bucket. Device and app
 * lookups are passed straight to AndroidUtils, AppUtils, Utils and SharedDbUitls. Also stores
 * screen dimensions in preferences, clears login flags, and sizes a ListView to fit all its rows.
 */
package com.lanviza.lib.tools;

import java.io.InputStream;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanviza.sdk.utils.AndroidUtils;

public class DisplayUtil {
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 * @param pxValue
	 * @param scale（DisplayMetrics类中属性density）
	 * @return
	 */
	public static int px2dip(float pxValue, float scale) {
		// Adding 0.5f before the truncating cast rounds half up for positive values: 100 px at
		// density 1.5 gives 66.67 + 0.5, which truncates to 67.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * @param dpValue
	 * @param scale（DisplayMetrics类中属性density）
	 * @return
	 */
	public static int dip2px(float dpValue, float scale) {
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 * @param pxValue
	 * @param fontScale（DisplayMetrics类中属性scaledDensity）
	 * @return
	 */
	public static int px2sp(float pxValue, float fontScale) {
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 * @param spValue
	 * @param fontScale（DisplayMetrics类中属性scaledDensity）
	 * @return
	 */
	public static int sp2px(float spValue, float fontScale) {
		return (int) (spValue * fontScale + 0.5f);
	}
    
    

	/** 终端类型 */
	public static String getSysType(Context context) {
		return AndroidUtils.getSystemType(context);
	}

	public static String getImei(Context context) {
		return AppUtils.getIMEI(context);
	}

	public static String getImsi(Context context) {
		return AppUtils.getIMSI(context);
	}

	public static String getVersionName(Context context) {
		return AppUtils.getAppVersionName(context);
	}

	public static String getClientVersion(Context context) {
		return AppUtils.getAppVersionName(context);
	}

	public static String getChannelCode(Context context) {
		return AppUtils.getAppChannelCode(context);
	}

	/** 屏幕分辨率，如 480x800 */
	public static String getScreenType(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Resource metrics in pixels, for example "1080x1920".
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	/** 屏幕密度等级：ldpi、mdpi、hdpi、xhdpi、xxhdpi */
	public static String getResolutionType(Context context) {
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// Each bucket includes its upper bound: 213 gives hdpi, 320 gives xhdpi, and anything
		// above 320 gives xxhdpi.
		if (dpi <= DisplayMetrics.DENSITY_LOW) {
			return "ldpi";
		} else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return "mdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
			return "hdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
			return "xhdpi";
		}
		return "xxhdpi";
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		return AndroidUtils.getDisplayMetricsMethod(activity);
	}

	/** 保存屏幕宽高，供提示框等处读取 */
	public static void saveScreenInfo(Activity activity) {
		DisplayMetrics dm = getDisplayMetrics(activity);
		String[] names = { "phone_display", "USER_INFORMATION" };
		for (String name : names) {
			// The same width and height go into both preference files, and commit writes
			// synchronously on the calling thread.
			SharedPreferences.Editor editor = activity.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
			editor.putInt("screen_width", dm.widthPixels).putInt("screen_height", dm.heightPixels).commit();
		}
	}

	public static boolean sendSms(Context context, String message, String number) {
		return AppUtils.sendSms(context, message, number);
	}

	public static boolean isServiceRunning(Context context, String className) {
		return Utils.isWorked(context, className);
	}

	/** 清除SDK保存的登录状态 */
	public static void clearLoginState(Context context) {
		// Sets the three login flags to false and COOKIE to "".
		SharedDbUitls prefs = SharedDbUitls.getInstance(context);
		prefs.setPreBoolean("is_login", false);
		prefs.setPreBoolean("is_login_sms", false);
		prefs.setPreBoolean("is_login_double", false);
		prefs.setPreString("COOKIE", "");
	}

	public static InputStream bitmapToStream(Bitmap bitmap) {
		return AppUtils.compressImage(bitmap, 100);
	}

	/** 按所有行的高度设置ListView的高度 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh with a null convertView, so no views are recycled.
			View item = adapter.getView(i, null, listView);
			// A measure spec of 0 means UNSPECIFIED with size 0, so each row reports its natural
			// height.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider sits between each pair of rows: three 40 px rows with a 2 px divider give
		// 120 + 4 = 124. getLayoutParams must not be null.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
