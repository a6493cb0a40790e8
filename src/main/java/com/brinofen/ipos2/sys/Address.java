/*
 * Maps a processing code to its endpoint URL by exact string match. Every URL has the form
 * BASE_URL + folder + "/" + code + ".dor", where codes 700000, 701000, 701001, 702000 and 703010
 * use folder CCLIIPS3 and every other listed code uses CCLIIPS1. An unknown code yields null.
 * After a URL is built, a system property can replace the base address while keeping the path. The
 * class also holds a logging switch and two fixed web page addresses.
 */
package com.brinofen.ipos2.sys;

/**
 * @功能 项目所有接口地址
 *
 */
public class Address {

	/**
	 * 链接前缀
	 */
	public static final String BASE_URL = "https://mca.payservice.example/ccaweb/";
	/**
	 * @功能 根据处理码选择接口
	 * @param key 处理码
	 * @return
	 */
	public static String getUrl(String key) {
		// Stays null when the code matches no branch, and null is what callers get back for an
		// unknown code.
		String url = null;
		// Returning early keeps key.equals from being called on null.
		if(key == null){
			return null;
		}
		// Example: "700000" gives BASE_URL + "CCLIIPS3/700000.dor".
		if (key.equals("700000")) { // 免密下单接口
			url = BASE_URL + "CCLIIPS3/" + key + ".dor"; 

		} else if (key.equals("701000")) { // 商户验证
			url = BASE_URL + "CCLIIPS3/" + key + ".dor"; 
		} else if (key.equals("702000")) { // 下单接口
			url = BASE_URL + "CCLIIPS3/" + key + ".dor"; 

		} else if (key.equals("703010")) { // 确认支付金额
			url = BASE_URL + "CCLIIPS3/" + key + ".dor"; 
		} else if (key.equals("800000")) { // 初始化
			// Example: "800000" gives BASE_URL + "CCLIIPS1/800000.dor". All codes below use
			// CCLIIPS1 except 701001.
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("820000")) {
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801500")) { // 登录
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801512")) { // 找回密码
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801202")) { // 查询银行列表
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801510")) { // 注册
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		}else if (key.equals("701001")) { // 激活
			url = BASE_URL + "CCLIIPS3/" + key + ".dor"; 
		}  else if (key.equals("801230")) { // 添加银行卡
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801580")) { // 验证邮箱
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801520")) { // 查询通知消息
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801400")) { // 设置隐私
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801410")) { // 设置密码
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801600")) { // 修改绑定门限
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801200")) { // 查询余额
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801100")) { // 查询未激活卡片信息
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801300")) { // 修改登陆密码
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801590")) { // 校验登录用户
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801220")) { // 查询交易记录
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801222")) { // 查询交易记录列表
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801224")) { // 查询交易交易详情
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801226")) { // 查询交易交易详细信息
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801240")) { // 查询常用支付银行
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801211")) { // 查询充值提现明细
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801204")) { // 查询银行汇率
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801206")) { // 确认汇率
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801208")) { // 注册汇率
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801506")) { // 查询注册营销奖励
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801508")) { // 分享流程
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801504")) { // 提现开关
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801514")) { // 查询版本信息
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801212")) { // 查询视频专区链接
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801582")) { // 绑定卡重新回填操作之查询卡信息
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801583")) { // 绑定卡重新回填操作
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		} else if (key.equals("801215")) { // 注册获得登录界面活动专区信息
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		}else if (key.equals("8020014")) { //查询交易限额
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		}else if (key.equals("8020016")) { //提交绑卡限额
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		}else if (key.equals("8020015")) { //查询绑卡限额
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		}else if (key.equals("801213")) { //查询红包专区
			url = BASE_URL + "CCLIIPS1/" + key + ".dor"; 
		}
		
		// Still null when no branch matched. The setting mc10086.server, when set, replaces the base address.
		String server = System.getProperty("mc10086.server");
		// Unknown codes stay null even when the property is set.
		if (url != null && server != null) {
			// Stripping BASE_URL.length() works because every URL built above starts with
			// BASE_URL. With the property set to S, "801500" becomes S + "/CCLIIPS1/801500.dor",
			// and a trailing slash on S produces a doubled slash.
			url = server + "/" + url.substring(BASE_URL.length());
		}
		return url;
	}
	/**
	 * @功能 网络层打印开关
	 * @param tag 标识
	 * @return
	 */
	public static boolean isLog(String tag) {
		// The tag is ignored and true is returned for every caller, so network logging cannot be
		// switched off through this method.
		return true;
	}

	/**
	 * 常见问题网页地址
	 */
	public static final String FAQ_URL =  "https://www.payservice.example/info/wap/client/menhu/payhelp_faq.html";
	/**
	 * 微储蓄银行签约易付通的协议地址
	 */
	public static final String WCYM_ARGREEMENT = "https://www.payservice.example/info/wap/xy/bankPayAgree.html";
}
