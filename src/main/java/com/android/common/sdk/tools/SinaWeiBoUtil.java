/*
 * Holds Sina Weibo sharing settings: app key, secret, redirect URL, the preferences file name and
 * its keys, and the share-image cache location. shareImagePath is SdkSign.JNI_FOREVER_PATH plus
 * "/" and shareImageFolder. It ends in a slash, so shareImageName can be appended to it directly,
 * and it follows any change to SdkSign.APP. The fields file, picPath, Long and Lat are not final
 * and act as shared mutable state: a read returns the value most recently written by any code, and
 * Long and Lat start as empty strings.
 */
package com.android.common.sdk.tools;

/**
 * 新浪微博通用常量类
 * 
 */
public class SinaWeiBoUtil {
	
	/**
	 *	填入申请的SDK AppKey
	 */
	public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";

	/**
	 * 填入申请的SDK App Secret
	 */
	public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";

	/**
	 * 填入应用中约定使用的回调页面，默认http://www.sina.com.cn
	 */
	public static final String REDIRECT_URL = "http://www.sina.com.cn";

	/**
	 * 授权结果： 授权码（sina）
	 */
	public static final String RESPONSE_DATA = "response_data";

	/**
	 * 授权结果：授权时长（秒）
	 */
	public static final String EXPIRES_TIME = "expiresTime";

	/**
	 * 定义新浪微博Sharedpreferences 名称
	 */
	public static final String SINA_PREF_NAME = "com_weibo_sdk_android"; 																						
	public static final String SINA_TOKEN = "sina_token";
	public static final String SINA_NAME = "sina_name";

	// 日志标签（可自定义）
	public static final String TAG = "sinasdk";

	public final static String SINACONTENT = "SINACONTENT";
	public final static String SINAIMGPATH = "SINAIMGPATH";
	/**
	 * Because it is not final, this field is read at run time instead of being copied into calling
	 * classes, and any reassignment is seen by every later reader.
	 */
	public static String file = "SinaData";
	/**缓存后获取的图片名称**/
	public static String picPath = "share_iamge.png";
	
	// 图片缓存用的常量------------------------Begin
	/**这个放图片缓存的目录**/
	public final static String shareImageFolder = "ShareImage/";
	/**图片名称**/
	public final static String shareImageName = "share_iamge.jpg";
	/**获取图片缓存的完整路径**/
	public final static String shareImagePath = SdkSign.JNI_FOREVER_PATH +"/"+ shareImageFolder;
	// 图片缓存用的常量------------------------End
	
	// 用于获取地理位置的经纬度坐标---------------------Begin
	public static String Long = ""; // 本地保存的经度坐标
	public static String Lat = ""; // 本地保存的纬度坐标
	// 用于获取地理位置的经纬度坐标---------------------End

}
