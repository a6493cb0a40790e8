package com.mivatix.android.mc10086.tools;

/**
 * 常量
 */
public class AppConstants {
	/** 推送消息表 **/
	public static final String PUSH_TABLE = "push_info";
	public static final String pushTableName = PUSH_TABLE;
	/** 推送详情页已关闭 **/
	public static boolean pushDetailClosed;
	/** 分享截图保存路径 **/
	public static final String weiboShareParam = "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/share.png";
	/** 服务渠道页面 **/
	public static final String SERVICE_CHANNEL_URL = "https://service.example/channel/index.html";
	/** 搜索记录类型：营业厅、WLAN，及个人、工单输入记录 **/
	public static final String BUSINESS_HALL_RECORD = "1";
	public static final String RECORD_TYPE_WLAN = "2";
	public static final int personalInputType = 3;
	public static final int workOrderInputType = 4;
	/** 搜索记录来源 **/
	public static final String SEARCH_RECORD = "search";
	public static final String RECORD_SOURCE_WLAN = "wlan";
}
