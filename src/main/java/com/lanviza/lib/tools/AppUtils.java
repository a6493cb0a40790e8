/*
 * A static toolbox for an Android app: it reads package version and manifest metadata, device and
 * SIM identifiers, storage paths and free space, contacts and signing-certificate digests, and it
 * sends SMS, shares text, compresses bitmaps and clears notifications. Most methods stand alone
 * and take a Context on each call. The SIM probes instead read the static mContext that getIMSInfo
 * sets, and they all write into the same static slot and imsi/imei fields. sendSms and
 * SentSmsReceiver share the static sendOk flag. Failures are mostly swallowed and turned into
 * null, empty or fixed default values.
 */
package com.lanviza.lib.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mivatix.android.jni.Algo;
import com.mivatix.android.jni.RsaInfo;
import com.lanviza.sdk.utils.AndroidUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi") public class AppUtils {

	/**
	 * Only getIMSInfo assigns this. While it is null, the probe methods and getIMSI() throw inside
	 * their try blocks and so return null.
	 */
	private static Context mContext;

	/**
	 * 获取版本号
	 *
	 * @return 当前应用的版本号
	 */
	public static String getAppVersionName(Context context) {
		// Starts empty so that a failed package lookup, or a null or empty versionName, comes back
		// as an empty string rather than null.
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			version = info.versionName;
			if (null == version || version.length() <= 0) {
				version = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Reads the manifest meta-data key CHANNEL through getMetaData and falls back to the fixed
	 * code A1001 when it is missing or empty.
	 */
	public static String getAppChannelCode(Context context) {
		String channelCode = getMetaData(context, "CHANNEL");
		if (channelCode == null || ("").equals(channelCode)) {
			channelCode = "A1001";
		}
		return channelCode;
	}

	/**
	 * Returns the toString of the meta-data entry for name, or null when the key is absent. When
	 * the manifest declares no meta-data, appInfo.metaData is null; the resulting exception is
	 * caught and the method also returns null.
	 */
	public static String getMetaData(Context context, String name) {
		String meta = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Object channel = appInfo.metaData.get(name);
			if (channel != null) {
				meta = channel.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return meta;
	}

	/**
	 * toggleGPS flips the current state rather than setting one, so the isGPSEnable check is what
	 * makes this call only ever switch GPS from off to on; closeGPSEnable is the mirror image.
	 */
	public static void openGPSEnable(Context context) {
		MyLog.log("退出应用时关闭GPS");
		if (!isGPSEnable(context)) {
			toggleGPS(context);
		}
	}

	public static void closeGPSEnable(Context context) {
		if (isGPSEnable(context)) {
			toggleGPS(context);
		}
	}

	/**
	 * 检测GPS是否打开
	 *
	 * @param context
	 * @return
	 */
	public static boolean isGPSEnable(Context context) {
		// Substring match on the allowed-providers setting: for example "network,gps" gives true.
		// A null setting gives false.
		String str = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if (str != null) {
			return str.contains("gps");
		} else {
			return false;
		}
	}

	/**
	 * 切换GPS开关
	 *
	 * @param context
	 */
	public static void toggleGPS(Context context) {
		// Broadcasts to the system settings widget provider. Because the effect is a flip, calling
		// this twice in a row restores the previous state, which is why callers test isGPSEnable
		// first.
		Intent gpsIntent = new Intent();
		gpsIntent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
		gpsIntent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取系统状态栏高度
	 *
	 * @return
	 */
	public static int getStatusHeight(Activity activity) {
		int statusHeight = 0;

		// The primary value is the top of the decor view's visible display frame. Only when that
		// is 0 does the code fall back to reading the internal status_bar_height resource id by
		// reflection and resolving it to pixels. If any reflection step fails, the result stays 0.
		Rect localRect = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(localRect);
		statusHeight = localRect.top;

		if (0 == statusHeight) {
			Class<?> localClass;
			try {
				localClass = Class.forName("com.android.internal.R$dimen");
				Object localObject = localClass.newInstance();
				int resourceId = Integer.parseInt(localClass.getField("status_bar_height")
						.get(localObject).toString());
				statusHeight = activity.getResources()
						.getDimensionPixelSize(resourceId);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		return statusHeight;
	}

	/**
	 * 蓝牙MAC地址
	 *
	 * @param context
	 * @return
	 */
	public static String getBtMac(Context context) {
		String btMac = null;
		try {
			// getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
			// is swallowed and null is returned.
			BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
			btMac = bta.getAddress();
		} catch (Exception e) {
		}
		return btMac;
	}

	// 获取AndroidId
	public static String getAndroidId(Context context) {
		// Returns Settings.Secure.ANDROID_ID unchanged, which may be null.
		String pesudoID = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return pesudoID;
	}

	// Android伪标识id
	public static String getLocaldeviceId(Context context) {
		// Builds a 13-digit string from the length mod 10 of 13 Build fields, in a fixed order.
		// For example, a BRAND of six characters contributes 6 and a MODEL of twelve characters
		// contributes 2. The same build always gives the same string, but different devices can
		// produce the same digits.
		String pesudoID = "";

		int id = Build.BOARD.length() % 10;
		pesudoID += id;
		id = Build.BRAND.length() % 10;
		pesudoID += id;
		id = Build.CPU_ABI.length() % 10;
		pesudoID += id;
		id = Build.DEVICE.length() % 10;
		pesudoID += id;
		id = Build.DISPLAY.length() % 10;
		pesudoID += id;
		id = Build.HOST.length() % 10;
		pesudoID += id;
		id = Build.ID.length() % 10;
		pesudoID += id;
		id = Build.MANUFACTURER.length() % 10;
		pesudoID += id;
		id = Build.MODEL.length() % 10;
		pesudoID += id;
		id = Build.PRODUCT.length() % 10;
		pesudoID += id;
		id = Build.TAGS.length() % 10;
		pesudoID += id;
		id = Build.TYPE.length() % 10;
		pesudoID += id;
		id = Build.USER.length() % 10;
		pesudoID += id;
		return pesudoID;
	}

	// 获取硬件识别号
	public static String getHardware() {
		return Build.HARDWARE;
	}

	// 获取系统版本显示号
	public static String getDisplay() {
		return Build.DISPLAY;
	}

	/**
	 * Slot indices 0 and 1 are the defaults used by initQualcommDoubleSim. Both MTK probes
	 * overwrite them with values read by reflection, and later calls see whatever was written
	 * last.
	 */
	private static Integer simId_1 = 0;
	private static Integer simId_2 = 1;
	/**
	 * Scratch holders shared by every probe and overwritten by each. A probe that throws part way
	 * can leave values from a mix of probes here.
	 */
	private static String imsi_1 = "";
	private static String imsi_2 = "";
	private static String imei_1 = "";
	private static String imei_2 = "";

	/**
	 * Stores context2 in mContext, then tries the probes in this order: initQualcommDoubleSim,
	 * initMtkDoubleSim, initMtkSecondDoubleSim, initSpreadDoubleSim, then single-SIM getIMSI().
	 * The first non-null result is returned, or null if every probe fails.
	 */
	public static IMSInfo getIMSInfo(Context context2) {

		IMSInfo imsInfo = null;
		mContext = context2;
		if (imsInfo == null) {
			imsInfo = initQualcommDoubleSim();
			if (imsInfo == null) {
				imsInfo = initMtkDoubleSim();
				if (imsInfo == null) {
					imsInfo = initMtkSecondDoubleSim();
					if (imsInfo == null) {
						imsInfo = initSpreadDoubleSim();
						if (imsInfo == null) {
							imsInfo = AppUtils.getIMSI();
							if (imsInfo == null) {
								imsInfo = null;
							}
						}
					}
				}

			}
		}

		return imsInfo;
	}

	/**
	 * Reads the GEMINI_SIM_1/2 slot constants from the internal Phone class, then calls the hidden
	 * TelephonyManager methods getSubscriberIdGemini and getDeviceIdGemini for each slot. Any
	 * missing class, field or method throws and yields null, which lets getIMSInfo move on to the
	 * next probe.
	 */
	public static IMSInfo initMtkDoubleSim() {
		IMSInfo imsInfo = null;
		try {
			TelephonyManager tm = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);

			// com.android.internal.telephony.Phone
			Class<?> c = Class.forName("com.android.internal.telephony.Phone");
			Field fields1 = c.getField("GEMINI_SIM_1");
			fields1.setAccessible(true);
			simId_1 = (Integer) fields1.get(null);

			Field fields2 = c.getField("GEMINI_SIM_2");
			fields2.setAccessible(true);
			simId_2 = (Integer) fields2.get(null);

			Method method_getSubscriberIdGemini = TelephonyManager.class
					.getDeclaredMethod("getSubscriberIdGemini", int.class);
			// 获得sim1,sim2的手机卡IMSI号 simid从Phone类中反射得到
			imsi_1 = (String) method_getSubscriberIdGemini.invoke(tm, simId_1);
			imsi_2 = (String) method_getSubscriberIdGemini.invoke(tm, simId_2);

			Method m = TelephonyManager.class.getDeclaredMethod(
					"getDeviceIdGemini", int.class);

			imei_1 = (String) m.invoke(tm, simId_1);
			imei_2 = (String) m.invoke(tm, simId_2);

			imsInfo = new IMSInfo();
			imsInfo.setChipName("MTK芯片");

			// Each of the four identifiers is normalized so that null and empty both become an
			// empty string before it is stored; the other probes follow the same pattern.
			if (imei_1 != null && !imei_1.equals("")) {
				imsInfo.setImei_1(imei_1);
			} else {
				imsInfo.setImei_1("");
			}

			if (imei_2 != null && !imei_2.equals("")) {
				imsInfo.setImei_2(imei_2);
			} else {
				imsInfo.setImei_2("");
			}

			if (imsi_1 != null && !imsi_1.equals("")) {
				imsInfo.setImsi_1(imsi_1);
			} else {
				imsInfo.setImsi_1("");
			}

			if (imsi_2 != null && !imsi_2.equals("")) {
				imsInfo.setImsi_2(imsi_2);
			} else {
				imsInfo.setImsi_2("");
			}

		} catch (Exception e) {
			imsInfo = null;
		}
		return imsInfo;
	}

	/**
	 * Uses the same slot lookup as initMtkDoubleSim, but obtains one TelephonyManager per slot
	 * through the hidden getDefault(int) and reads the identifiers with the ordinary public
	 * getters.
	 */
	public static IMSInfo initMtkSecondDoubleSim() {
		IMSInfo imsInfo = null;
		try {
			TelephonyManager tm = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);

			// com.android.internal.telephony.Phone
			Class<?> c = Class.forName("com.android.internal.telephony.Phone");
			Field fields1 = c.getField("GEMINI_SIM_1");
			fields1.setAccessible(true);
			simId_1 = (Integer) fields1.get(null);

			Field fields2 = c.getField("GEMINI_SIM_2");
			fields2.setAccessible(true);
			simId_2 = (Integer) fields2.get(null);
			Method method = TelephonyManager.class.getMethod("getDefault",
					int.class);

			// 获得sim1,sim2的手机卡IMSI号 simid从Phone类中反射得到
			TelephonyManager tm1 = (TelephonyManager) method.invoke(tm, simId_1);
			TelephonyManager tm2 = (TelephonyManager) method.invoke(tm, simId_2);
			// If getDefault returns null for either slot, the exception thrown here is caught and
			// the whole probe returns null.
			imsi_1 = tm1.getSubscriberId();
			imsi_2 = tm2.getSubscriberId();
			imei_1 = tm1.getDeviceId();
			imei_2 = tm2.getDeviceId();

			imsInfo = new IMSInfo();
			imsInfo.setChipName("MTK芯片");

			if (imei_1 != null && !imei_1.equals("")) {
				imsInfo.setImei_1(imei_1);
			} else {
				imsInfo.setImei_1("");
			}

			if (imei_2 != null && !imei_2.equals("")) {
				imsInfo.setImei_2(imei_2);
			} else {
				imsInfo.setImei_2("");
			}

			if (imsi_1 != null && !imsi_1.equals("")) {
				imsInfo.setImsi_1(imsi_1);
			} else {
				imsInfo.setImsi_1("");
			}

			if (imsi_2 != null && !imsi_2.equals("")) {
				imsInfo.setImsi_2(imsi_2);
			} else {
				imsInfo.setImsi_2("");
			}

		} catch (Exception e) {
			imsInfo = null;
		}
		return imsInfo;
	}

	public static IMSInfo initSpreadDoubleSim() {
		IMSInfo imsInfo = null;
		try {
			// Asks the internal PhoneFactory.getServiceName for the telephony service name with
			// index 1 and looks that service up as the second-slot manager. The first slot comes
			// from the ordinary telephony service.
			Class<?> c = Class
					.forName("com.android.internal.telephony.PhoneFactory");
			Method m = c.getMethod("getServiceName", String.class, int.class);
			String spreadTmService = (String) m.invoke(c,
					Context.TELEPHONY_SERVICE, 1);

			TelephonyManager tm = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			imsi_1 = tm.getSubscriberId();
			imei_1 = tm.getDeviceId();

			// If the returned name matches no service, getSystemService gives null; the next call
			// then throws and the probe returns null.
			TelephonyManager tm_ds = (TelephonyManager) mContext
					.getSystemService(spreadTmService);
			imsi_2 = tm_ds.getSubscriberId();
			imei_2 = tm_ds.getDeviceId();

			imsInfo = new IMSInfo();
			imsInfo.setChipName("展讯芯片");

			if (imei_1 != null && !imei_1.equals("")) {
				imsInfo.setImei_1(imei_1);
			} else {
				imsInfo.setImei_1("");
			}

			if (imei_2 != null && !imei_2.equals("")) {
				imsInfo.setImei_2(imei_2);
			} else {
				imsInfo.setImei_2("");
			}

			if (imsi_1 != null && !imsi_1.equals("")) {
				imsInfo.setImsi_1(imsi_1);
			} else {
				imsInfo.setImsi_1("");
			}

			if (imsi_2 != null && !imsi_2.equals("")) {
				imsInfo.setImsi_2(imsi_2);
			} else {
				imsInfo.setImsi_2("");
			}

		} catch (Exception e) {
			imsInfo = null;
		}
		return imsInfo;
	}

	public static IMSInfo initQualcommDoubleSim() {
		IMSInfo imsInfo = null;
		try {
			// Looks up the "phone_msim" system service and calls its getDeviceId(int) and
			// getSubscriberId(int) by reflection. The slot indices passed are the static simId
			// values, which are 0 and 1 unless an MTK probe has changed them.
			Class<?> msimTelephonyManagerClass = Class
					.forName("android.telephony.MSimTelephonyManager");
			Object msimTelephonyManager = mContext
					.getSystemService("phone_msim");
			Method getDeviceIdMethod = msimTelephonyManagerClass.getMethod(
					"getDeviceId", int.class);

			Method getSubscriberId = msimTelephonyManagerClass.getMethod(
					"getSubscriberId", int.class);

			// 获得sim1,sim2的手机卡IMSI号
			imei_1 = (String) getDeviceIdMethod.invoke(msimTelephonyManager,
					simId_1);
			imei_2 = (String) getDeviceIdMethod.invoke(msimTelephonyManager,
					simId_2);

			imsi_1 = (String) getSubscriberId.invoke(msimTelephonyManager,
					simId_1);
			imsi_2 = (String) getSubscriberId.invoke(msimTelephonyManager,
					simId_2);

			// Any exception in this inner block is swallowed, so identifiers already read are
			// still returned. Its results stay in local variables that nothing reads after the
			// block.
			try {
				Method getDataSubMethod = msimTelephonyManagerClass.getMethod(
						"getPreferredDataSubscription", int.class);
				Method getPrefDataSub = msimTelephonyManagerClass.getMethod(
						"isMultiSimEnabled", int.class);

				int statephoneType_2 = (Integer) getDataSubMethod
						.invoke(msimTelephonyManager);
				boolean flag = (Boolean) getPrefDataSub
						.invoke(msimTelephonyManager);
				// getDataSubMethod = 0 sim1 表示为主卡
				// getDataSubMethod = 1 sim2 表示为主卡
			} catch (Exception e) {
			}

			imsInfo = new IMSInfo();
			imsInfo.setChipName("高通芯片"
					+ "-getPreferredDataSubscription:\" + statephoneType_2 + \",flag:\" + flag");

			if (imei_1 != null && !imei_1.equals("")) {
				imsInfo.setImei_1(imei_1);
			} else {
				imsInfo.setImei_1("");
			}

			if (imei_2 != null && !imei_2.equals("")) {
				imsInfo.setImei_2(imei_2);
			} else {
				imsInfo.setImei_2("");
			}

			if (imsi_1 != null && !imsi_1.equals("")) {
				imsInfo.setImsi_1(imsi_1);
			} else {
				imsInfo.setImsi_1("");
			}

			if (imsi_2 != null && !imsi_2.equals("")) {
				imsInfo.setImsi_2(imsi_2);
			} else {
				imsInfo.setImsi_2("");
			}

		} catch (Exception e) {
			imsInfo = null;
		}
		return imsInfo;
	}

	/**
	 * 获取单卡的IMSI与IMEI信息
	 *
	 * @return IMSInfo
	 */
	public static IMSInfo getIMSI() {
		// Single-SIM fallback. It reads the subscriber id and device id from the default
		// TelephonyManager. It returns null when the subscriber id is empty or shorter than 10
		// characters; for example, a 9-character value gives null, and getIMSInfo then returns
		// null too. Slot-two fields are always set to an empty string.
		IMSInfo imsInfo = null;
		try {
			TelephonyManager tm = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			imsi_1 = tm.getSubscriberId();
			imei_1 = tm.getDeviceId();
		} catch (Exception e) {
			return imsInfo;
		}

		// TextUtils.isEmpty also covers null, so the length() call after it never runs on null.
		if (TextUtils.isEmpty(imsi_1) || imsi_1.length() < 10) {
			return imsInfo;
		}

		imsInfo = new IMSInfo();
		imsInfo.setChipName("单卡芯片");

		if (imei_1 != null && !imei_1.equals("")) {
			imsInfo.setImei_1(imei_1);
		} else {
			imsInfo.setImei_1("");
		}

		imsInfo.setImei_2("");

		if (imsi_1 != null && !imsi_1.equals("")) {
			imsInfo.setImsi_1(imsi_1);
		} else {
			imsInfo.setImsi_1("");
		}

		imsInfo.setImsi_2("");

		return imsInfo;
	}

	/**
	 * IMSI:International Mobile Subscriber Identity
	 *
	 * @param context
	 * @return IMSI，取不到时为"000000000000000"
	 */
	public static String getIMSI(Context context) {

		// Returns fifteen zeros only when getSubscriberId returns null. If getting the service or
		// the id throws, IMSInfo keeps its initial value and an empty string is returned instead.
		String IMSInfo = "";
		try {
			TelephonyManager iPhoneManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			IMSInfo = iPhoneManager.getSubscriberId();
		} catch (Exception e) {

		}
		if (IMSInfo == null)
			return "000000000000000";
		else
			return IMSInfo;
	}

	public static String getIMEI(Context model) {
		// Same rule as getIMSI(Context): null gives fifteen zeros, but an exception leaves the
		// result as an empty string.
		String IMEInfo = "";
		try {
			TelephonyManager iPhoneManager = (TelephonyManager) model
					.getSystemService(Context.TELEPHONY_SERVICE);
			IMEInfo = iPhoneManager.getDeviceId();
		} catch (Exception e) {

		}
		if (IMEInfo == null)
			return "000000000000000";
		else
			return IMEInfo;
	}

	/**
	 * SD卡是否存在
	 *
	 * @return
	 */
	public static boolean isSdCardExist() {
		MyLog.log();
		// True only for MEDIA_MOUNTED; a read-only mount reports a different state and gives
		// false.
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * SD【外存】空余空间
	 *
	 * @return
	 */
	@SuppressWarnings("deprecation") public static long getAvailaleSize() {
		File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		// blockSize is a long, so the product is computed in long arithmetic. For example,
		// 1,000,000 blocks × 4096 bytes = 4,096,000,000, which would overflow an int.
		return stat.getAvailableBlocks() * blockSize;
	}

	/**
	 * 手机内存（内存卡路径）
	 *
	 * @return
	 */
	public static String getPath(Context context) {
		// The parent of the files directory is the app's private data directory; the trailing
		// slash lets callers append file names directly.
		return context.getFilesDir().getParent() + "/";
	}

	/**
	 * 手机内存（内存卡路径）
	 *
	 * @return
	 */
	public static String getCachePath(Context context) {
		// Only builds the path string; the JCache directory is not created here.
		return context.getFilesDir().getParent() + "/JCache/";
	}

	/**
	 * 获取SD卡的路径
	 */
	public static String getSDCardPath() {
		// Only builds the path string under external storage; the directory is not created here.
		return Environment.getExternalStorageDirectory() + "/JOY_CITY/";
	}

	/**
	 * 分享内容
	 *
	 * @param content
	 */
	public static void share(Context context, String content) {
		// Wraps an ACTION_SEND plain-text intent in a chooser, with a fixed subject and chooser
		// title.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 非Activity的Context启动时需要此标记
		intent.putExtra(Intent.EXTRA_TEXT, content);
		intent.putExtra(Intent.EXTRA_SUBJECT, "标题");
		intent.setType("text/plain");
		context.startActivity(Intent.createChooser(intent, "分享"));
	}

	/**
	 * 获取屏幕密度
	 *
	 * @param context
	 * @return
	 */
	public static float getSystemScreen(Context context) {
		// Casts context to Activity, so passing a non-Activity Context throws ClassCastException.
		// A reported density of 0 is replaced by 2.
		float density = AndroidUtils.getDisplayMetricsMethod(
				(Activity) context).density != 0 ?
				AndroidUtils.getDisplayMetricsMethod((Activity) context).density :
				2;
		return density;
	}

	/**
	 * 压缩图片图片大小
	 *
	 * @param iamgeBitmap
	 * @param maxSize
	 */
	public static InputStream compressImage(Bitmap iamgeBitmap, int maxSize) {
		// Encodes once at quality 100. While the output is larger than maxSize KB, it re-encodes
		// at options, which starts at 100 and drops by 2 each round. For example, with maxSize 100
		// the limit is 102400 bytes. After the pass at quality 2, options reaches 0 and the loop
		// stops, returning that last encoding even if it is still too large.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		iamgeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		while (baos.toByteArray().length > maxSize * 1024) {
			baos.reset();// 重置baos即清空baos
			iamgeBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 2;// 每次都减少2
			if (options <= 0) {
				break;
			}
		}
		return new ByteArrayInputStream(baos.toByteArray());
	}

	/***
	 * 保存截屏图片
	 *
	 * @param mBitmap
	 * @param bitName
	 * @throws IOException
	 */
	public static void saveMyBitmap(Bitmap mBitmap, String bitName)
			throws IOException {
		// Writes to the external storage root as bitName.jpg at quality 100. createNewFile leaves
		// an existing file in place, and FileOutputStream then truncates it.
		File f = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/" + bitName + ".jpg");
		f.createNewFile();
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 使用Android自带的SmsManager发送短信 注意，必须在AndroidManifest.xml权限中添加<uses-permission
	 * android:name="android.permission.SEND_SMS" />
	 */
	static boolean sendOk = false;
	/**
	 * One receiver pair shared by every sendSms call. umSendSms unregisters both; if the first
	 * unregister throws, the exception is ignored and the second is not attempted.
	 */
	private static BroadcastReceiver sendBroadcastReceiver = new SentSmsReceiver();
	private static BroadcastReceiver sendBroadcastReceiver2 = new DeliveredSmsReceiver();

	public static void umSendSms(Context context) {
		try {
			context.unregisterReceiver(sendBroadcastReceiver);
			context.unregisterReceiver(sendBroadcastReceiver2);
		} catch (Exception e) {
		}
	}

	/**
	 * Registers both receivers, splits the message with divideMessage and sends every part using
	 * the same sent and delivered PendingIntents. The return value is whatever sendOk holds when
	 * the loop finishes. SentSmsReceiver changes sendOk only later, when the result broadcast
	 * arrives, and any exception here sets it to false.
	 */
	public static boolean sendSms(Context context, String message, String sms_number) {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		// 注册发送短信广播
		try {
			context.registerReceiver(sendBroadcastReceiver, new IntentFilter(SENT_SMS_ACTION));
			String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
			Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
			PendingIntent deliverPI = PendingIntent.getBroadcast(context, 0, deliverIntent, 0);
			context.registerReceiver(sendBroadcastReceiver2, new IntentFilter(DELIVERED_SMS_ACTION));
			Intent sentIntent = new Intent(SENT_SMS_ACTION);
			PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, sentIntent, 0);
			// 获取SmsManager
			SmsManager smsManager = SmsManager.getDefault();
			ArrayList<String> divideMessages = smsManager.divideMessage(message);
			for (String msg : divideMessages) {
				smsManager.sendTextMessage(sms_number, null, msg, sentPI, deliverPI);
			}
		} catch (Exception e) {
			sendOk = false;
		}
		return sendOk;
	}

	/**
	 * 获取MAC地址
	 *
	 * @param context
	 * @return
	 */
	public static String getLocalMacAddress(Context context) {
		// Falls back to the all-zero address when the Wi-Fi service, its connection info or the
		// address is missing or empty.
		String mac = "00:00:00:00:00:00";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			android.net.wifi.WifiInfo info = wifiManager.getConnectionInfo();
			mac = info.getMacAddress();
			if (null == mac || "".equals(mac)) {
				mac = "00:00:00:00:00:00";
			}
		} catch (Exception e) {
			mac = "00:00:00:00:00:00";
			e.printStackTrace();
		}
		return mac;
	}

	/**
	 * 清除所有通知栏通知
	 */
	public static void clearNotificationManager(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}

	/**
	 * 根据id清除通知栏通知
	 */
	public static void clearNotificationById(Context context, int Id) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.cancel(Id);
		}
	}


	/**
	 * Maps each phone number, with spaces and hyphens removed, to its contact's display name over
	 * every row of the phone data table. When the same number appears under two contacts, the
	 * later row's name wins. Returns null when the query yields no cursor or any row throws, for
	 * example on a null number. The cursor is closed in finally on every path.
	 */
	public static HashMap<String, String> getContactNameByPhoneNumber(Context context) {
		HashMap<String, String> contactsMap = null;
		Cursor cursor = null;
		try {
	/**
	 * CommonDataKinds.Phone.CONTENT_URI常量值：content://com.android.contacts/data/
	 * phones
	 * CommonDataKinds.Phone.NUMBER常量值：data1
	 * CommonDataKinds.Phone.DISPLAY_NAME常量值：display_name
	 * 这里查询时需要联合查询name
	 */
			contactsMap = new HashMap<String, String>();
			cursor = context.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					null, null, null, null);
			if (cursor == null) {
				return null;
			}
			// Walks the rows by absolute position with moveToPosition rather than moveToNext.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));// 名字
				String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));// 手机号码
				number = number.replace(" ", "");
				number = number.replace("-", "");
				contactsMap.put(number, name);
			}
			return contactsMap;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}


	/**
	 * 获取应用签名信息
	 */
	public static String getKeyInfo(Context context, String mPackname) {
		String Information = null;
		try {
			// Only the first signer's certificate is used. If the package is not found or has no
			// signatures, the exception is caught and null is returned.
			Signature[] sigs = context.getPackageManager().getPackageInfo(mPackname, PackageManager.GET_SIGNATURES).signatures;
			Information = parseSignature(sigs[0].toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Information;
	}

	/**
	 * Only when mPackname concatenated with this app's own version name equals one fixed string
	 * does the method compare the package's first certificate digest with a fixed hex value: a
	 * match gives true, a mismatch false. In that branch a null digest gives true, and any
	 * exception gives true. Every other package and version pairing gives false. The version
	 * always comes from context's package, not from mPackname.
	 */
	public static boolean getDataInfo(Context context, String mPackname) {
		boolean flag = false;
		String result = null;
		String searchKey = null;
		String keyInfo = null;
		try {
			result = mPackname + AppUtils.getAppVersionName(context);
			if (result != null) {
				if (result.equals("com.mivatix.android.mc10086.activity2.5.0")) {
					Signature[] sigs = context.getPackageManager().getPackageInfo(mPackname, PackageManager.GET_SIGNATURES).signatures;
					keyInfo = parseSignature(sigs[0].toByteArray());
					searchKey = "F4AA34B89513F0D087CA0EF11A3277469DC74905";//最新签名
					if (keyInfo != null) {
						if (keyInfo.equals(searchKey)) {
							flag = true;
						} else {
							flag = false;
						}
					} else {
						flag = true;
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		return flag;
	}

	public static String parseSignature(byte[] signature) {
		String info = null;
		try {
			// Parses the bytes as an X.509 certificate and takes a SHA digest of the certificate's
			// whole encoding, not of its public key alone. The digest is then hex-encoded by
			// SHA1.byteArrayToHexString. Any failure returns null.
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature));
			MessageDigest md = MessageDigest.getInstance("SHA");
			byte[] publicKey = md.digest(cert.getEncoded());
			info = SHA1.byteArrayToHexString(publicKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Maps a request parameter name to its value; a name with no matching case gives an empty
	 * string. A null param makes the String switch throw NullPointerException.
	 */
	public static String getParamValue(String param, Context context) {
		String value = "";
		switch (param) {
			case "telNo":
				// The stored phone number is passed to getEncryptTEL. Only when retCode is 0 is it
				// replaced by the returned value and URL-encoded as UTF-8; otherwise the raw
				// stored number is returned unencoded.
				value = SharedDbUitls.getInstance(context).getPreString("phone_number");
				RsaInfo rsaInfo = new Algo().getEncryptTEL(value);
				if (rsaInfo != null && rsaInfo.getRetCode() == 0) {
					value = rsaInfo.getValue();
					try {
						value = URLEncoder.encode(value, "utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				break;
			case "devType":
				value = "android"; //手机类型
				break;
			case "clientVer":
				value = AppUtils.getAppVersionName(context); //客户端版本号
				break;
			case "scnType":
				// Joins width and height with an x, for example 1080x1920.
				value = AndroidUtils.getDisplayPx(context).getWidth() + "x" + AndroidUtils.getDisplayPx(context).getHeight(); //分辨率
				break;
			case "clientId":
				value = AndroidUtils.getClientId(context);
				break;
			case "cityCode":
				value = SharedDbUitls.getInstance(context).getPreString("city_of_user_phone"); //城市
				break;
			case "provinceCode":
				value = SharedDbUitls.getInstance(context).getPreString("province_of_user_phone");
				break;
			case "UID":
				// UID is pulled from the stored cookie string by getUid.
				String cookie = SharedDbUitls.getInstance(context).getPreString("COOKIE");
				value = getUid(cookie);
				break;
		}
		return value;
	}

	/**
	 * Splits on semicolons, then on "=", trimming key and value. Later duplicate keys overwrite
	 * earlier ones. "UID=" is dropped because split discards trailing empty strings, and a value
	 * containing "=" is cut at that point. For example, "a=1; UID=42" gives "42". A missing UID
	 * gives null, and a null cookie throws.
	 */
	public static String getUid(String cookie) {
		HashMap<String, String> cookieVal = new HashMap<String, String>();
		String[] keyValues = cookie.split(";");
		for (int i = 0; i < keyValues.length; i++) {
			if (keyValues[i].contains("=")) {
				String[] keyValue = keyValues[i].split("=");
				if (keyValue.length > 1) {
					cookieVal.put(keyValue[0].trim(), keyValue[1].trim());
				}
			}
		}
		return cookieVal.get("UID");
	}


	//判断是否存在可处理该action的Activity
	public static boolean isIntentAvailable(Context context, final String action) {
		// True when at least one activity matches the bare action under MATCH_DEFAULT_ONLY,
		// meaning it must also accept CATEGORY_DEFAULT.
		Intent intent = new Intent(action);
		final PackageManager packageManager = context.getPackageManager();
		final List resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return resolveInfo.size() > 0;
	}
}
