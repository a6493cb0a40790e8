package com.mivatix.android.mc10086.tools;

import android.app.Activity;
import android.content.Context;

/**
 * 页面辅助方法
 */
public class ActivityHelper {

	/**
	 * 长途区号转为WLAN热点接口使用的城市编码，未知城市返回""
	 */
	public static String getWlanCityCode(Context context, String areaCode) {
		String[] codes = { "010", "110000", "021", "310000", "022", "120000", "023", "500000", "020", "440100",
				"0755", "440300", "024", "210100", "0411", "210200", "025", "320100", "0571", "330100", "027", "420100", "028", "510100" };
		for (int i = 0; i < codes.length; i += 2) {
			if (codes[i].equals(areaCode)) {
				return codes[i + 1];
			}
		}
		return "";
	}

	/** 返回键：关闭页面 **/
	public static void handleBack(Activity activity) {
		activity.finish();
	}
}
