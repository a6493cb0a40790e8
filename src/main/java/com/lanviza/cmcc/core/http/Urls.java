package com.lanviza.cmcc.core.http;

import android.net.Uri;

import java.util.HashMap;

/**
 * @功能：业务码与URL地址的对应表（客户端业务），与SDK的Urls共用flag与address
 */
public class Urls extends com.lanviza.sdk.utils.Urls {
	/** 版本号前缀 */
	public static String version = "V";
	/** 意见反馈图片上传地址 */
	public static String feedBackAddress;
	/** 缴费页面地址 */
	public static String payAddress;

	/** 客户端业务的业务码，URL为 address + serverName + "/" + 业务码 */
	private static final String[] CODES = { "10001", "10002", "20002", "20005", "20006", "20007", "20009",
			"20010", "20011", "20012", "20013", "20016", "20017", "20020", "20021", "30001", "30002", "30003",
			"30004", "30005", "30006", "30008", "30009", "30010", "30012", "30013", "30014", "30015", "30016", "30017",
			"30018", "30019", "30020", "30021", "30023", "30024", "30025", "30026", "30028", "30029", "30030", "30037",
			"30038", "30039", "30041", "30046", "30048", "30049", "30050", "50001", "50002", "50003", "60004",
			"60008", "70034", "80002", "90001", "90002", "90016", "91001" };

	static {
		getUrlByCode();
	}

	/**
	 * 功能作用:URL地址的集合，包含SDK的业务
	 * @return 业务码与URL地址的对应表
	 */
	public static HashMap<String, String> getUrlByCode() {
		HashMap<String, String> urlMap = com.lanviza.sdk.utils.Urls.getUrlByCode();
		for (String code : CODES) {
			urlMap.put(code, address + serverName + "/" + code);
		}
		// 信息分享与账单查询同一服务
		urlMap.put(".20009", urlMap.get("20009"));
		// 二次认证与登录同一服务
		urlMap.put(".60001", urlMap.get("60001"));
		urlMap.put(".60003", urlMap.get("60003"));
		// H5页面
		urlMap.put("90007", address + serverName + "/h5/traffic.html");
		urlMap.put("90008", address + serverName + "/h5/plans.html");
		urlMap.put("90009", address + serverName + "/h5/roam.html?code=");
		urlMap.put("90011", address + serverName + "/h5/recharge.html");
		urlMap.put("90012", address + serverName + "/h5/rechargeOrders.html");
		urlMap.put("90013", address + serverName + "/h5/outlet.html?text=");
		urlMap.put("90015", address + serverName + "/h5/about.html");
		feedBackAddress = address + serverName + "/feedback/upload";
		payAddress = address + serverName + "/h5/pay.html";
		return urlMap;
	}

	/**
	 * True when the page comes from the app's own server (the scheme and host of address), the
	 * one server whose pages may call the sdkInterface bridge.
	 */
	public static boolean isOwnPage(String pageUrl) {
		getUrlByCode();
		Uri own = Uri.parse(address);
		Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
		return own.getHost() != null && own.getHost().equalsIgnoreCase(page.getHost())
				&& own.getScheme().equalsIgnoreCase(page.getScheme());
	}
}
