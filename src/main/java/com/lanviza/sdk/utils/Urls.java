/*
 * Builds the table that maps business codes to request URLs, choosing the host and path prefix
 * from an environment flag that may be stored in preferences. getUrlByCode refreshes flag through
 * getFlag, resets address and serverName in changeUrlAdress, then joins them into a new map, so
 * each call reflects the current flag. setContext must run before getUrlByCode for the stored flag
 * to be read; until then flag keeps its field value.
 */
package com.lanviza.sdk.utils;

import android.content.Context;

import com.lanviza.lib.tools.SharedDbUitls;

import java.util.HashMap;

/**
 * @功能：动态获取处理URL地址的
 *
 */
public class Urls {
	protected static String serverName;
	/**
	 * This field is public, but getFlag overwrites it whenever a context is set, so a value
	 * written from outside lasts only until the next getUrlByCode.
	 */
	public static int flag = 1;
	public static String address;
	private static Context con = null;

	/**
	 * 功能作用:URL地址的集合
	 * @return 业务码与URL地址的对应表
	 */
	public static HashMap<String, String> getUrlByCode() {
		getFlag();
		changeUrlAdress();
		HashMap<String, String> urlMap = new HashMap<String, String>();

		// 用户未登录状态下进行登录
		urlMap.put("60001",address + serverName +"/LN/uamlogin/login");
		
		// 用户未登录情况下,发送登录短信
		urlMap.put("60002",address + serverName +"/LN/uamrandcode/sendMsgLogin");
		
		// 用户未登录情况下,用户通过手机号和短信码登录
		urlMap.put("60003",address + serverName +"/LN/uamrandcodelogin/login");
		
		// 免密码登录服务
		urlMap.put("60005",address+ serverName + "/LN/uamavoidLogin/avoidLogin");
		
		// 忘记密码：短信下发服务密码
		urlMap.put("30022",address + serverName + "/LN/uamrandcode/sendPassword");

		// 获取临时标识码
		urlMap.put("60006",address + serverName + "/LN/tempIdentCode/getTmpIdentCode");
		
		// 用户行为分析服务
		urlMap.put("40001",address + serverName + "/SN/userAttribute/printLog");
		
		// 匿名用户行为记录服务
		urlMap.put("40002",address + serverName + "/SN/anonymityUser/printLog");
		
		// APP 广场装机卸载记录
		urlMap.put("40003",address + serverName +"/SN/appSquare/printLog");
		
		//消息推送上报
		urlMap.put("40005",address + serverName +"/SN/msgReport/printLog");

		// 广告点击行为记录服务
		urlMap.put("40006",address + serverName +"/SA/advertisingClick/printLog");
		
		// 功能点点击行为记录服务--SDK接口上报 
		urlMap.put("40007",address + serverName +"/SA/funcClick/printLog");
		
		// 情感化营销点击记录服务
		urlMap.put("40010",address + "/biz-orange" +"/SA/EmomarketClick/printLog");

		// 获取WebTrends配置
		urlMap.put("30053",address + "/biz-orange" +"/DH/webTrends/getWebTrends");

		// Codes 40010 and 30053 hard-code the /biz-orange prefix, so with flag 2 they keep it
		// while all other codes use /biz-V2.2.
		return urlMap;
	}

	public static Integer getFlag() {
		if (con != null) {
			// The current flag is passed as the default, so a missing UrlVersions preference keeps
			// the previous value.
			flag = SharedDbUitls.getInstance(con).getPreInt("UrlVersions",flag);
		}
		return flag;
	}

	public static void setContext(Context context) {
		con = context;
	}

	/**
	 * For a flag other than 0, 1 or 2 no branch runs, and address and serverName keep whatever the
	 * last call set.
	 */
	private static void changeUrlAdress() {
		// 获取对应的URL的地址
		if (flag==0) { // 内网的URL
			address = "http://203.0.113.234:9080";
			serverName = "/biz-orange";
		} else if (flag == 1) { // 公网的URL
			address = "https://clientaccess.example";
			serverName = "/biz-orange";
		} else if (flag == 2) { // 生产的URL
			address = "https://clientaccess.example";
			serverName = "/biz-V2.2";
		}
		// the one setting that points the app at another server (the stand-in servers set it)
		address = System.getProperty("mc10086.server", address);

	}
}
