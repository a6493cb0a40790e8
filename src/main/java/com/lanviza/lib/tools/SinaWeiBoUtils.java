/*
 * Holds static settings for sharing to Sina Weibo: the key names for share content and the saved
 * image path, the authorization redirect and app credentials, and the name and folder for the
 * saved share image. The cache folder name, longitude, latitude and default picture path are not
 * final, so any code can reassign them at runtime.
 */
package com.lanviza.lib.tools;

public class SinaWeiBoUtils {
	
	/* 1 微博---------------------------------------------------------------------------------------- */
	//默认的缓存目录
	public static String file = "SinaData";
	/**
	 * 分享的数据
	 */
	public static final String SINACONTENT = "SINACONTENT";	
	/**
	 * 保存图片的路径
	 */
	public static final String SINAIMGPATH = "SINAIMGPATH";
	/**
	 * 经度
	 */
	public static String Long = "";
	/**
	 * 纬度
	 */
	public static String Lat = "";

	/**
	 * 授权回调地址
	 */
	public static final String REDIRECT_URL = "http://www.sina.com.cn";

	/**
	 * 设置与sina建立的App key
	 */
	public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";

	/**
	 * 设置与sina建立的App secret
	 */
	public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
/**
 * 默认图片路径
 */
	public static String picPath = "share_iamge.png";

	/**
	 *设储存图片存储的路径 
	 */
	public static final String shareImagePath = "/data/data/com.mivatix.android.mc10086.activity/ShareImage/";

	/**
	 * 储存图片的文件夹名称
	 */
	public static final String shareImageFolder = "ShareImage/";

	/**
	 * 储存图片的名称
	 */
	public static final String shareImageName = "share_iamge.jpg";

	public static final String TAG = "sinasdk";
}
