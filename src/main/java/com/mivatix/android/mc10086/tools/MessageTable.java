package com.mivatix.android.mc10086.tools;

import com.lanviza.sdk.util.MessageCatalog;

import java.util.HashMap;

/**
 * 提示信息、分享代码、单位名称等常量表(当前版本的账户提示信息见MessageCatalog)
 */
public class MessageTable {

	/**
	 * 提示信息，按编号取
	 */
	public static HashMap<String, String> getMessages() {
		HashMap<String, String> messages = MessageCatalog.getAccountMessages();
		messages.put("MSG5001", "尊敬的用户，本软件使用过程中产生的数据流量费用由运营商收取，请您知悉");
		messages.put("MSG5017", "对不起，您输入的原密码不正确");
		messages.put("MSG5019", "对不起，两次输入的新密码不一致");
		messages.put("MSG5028", "您确定要办理该业务吗？");
		messages.put("MSG5032", "确定要清除缓存吗？");
		messages.put("MSG5033", "确定要解除微博绑定吗？");
		messages.put("MSG5035", "感谢您的宝贵意见");
		messages.put("MSG5037", "对不起，服务密码应为6位或8位数字");
		messages.put("MSG5038", "对不起，新密码的长度应与原密码的长度一致");
		messages.put("MSG5039", "对不起，新密码过于简单，请重新设置");
		messages.put("MSG5041", "网络未连接，是否进行网络设置？");
		messages.put("MSG5046", "确定要恢复默认设置吗？");
		messages.put("MSG5051", "对不起，暂时无法获取缴费信息，请稍后再试");
		messages.put("MSG5055", "对不起，充值卡密码应为18位数字");
		messages.put("MSG5056", "流量校验需要登录，是否现在登录？");
		messages.put("MSG5063", "对不起，请选择png或jpg格式的图片");
		messages.put("MSG5064", "对不起，图片不能超过2M");
		messages.put("MSG5065", "对不起，新密码不能与原密码相同");
		messages.put("MSG5067", "历史记录已清除");
		return messages;
	}

	public static HashMap<String, String> getMessageMap() {
		return getMessages();
	}

	/**
	 * 各页面的分享代码
	 */
	public static HashMap<String, String> getShareCodes() {
		HashMap<String, String> codes = new HashMap<String, String>();
		String[] pages = { "meal", "bill", "traffic", "payment", "business", "message", "roam", "wlan",
				"business_shall", "after_sale", "luck_draw" };
		for (int i = 0; i < pages.length; i++) {
			codes.put(pages[i], String.valueOf(i + 1));
		}
		return codes;
	}

	public static HashMap<String, String> getShareCodeMap() {
		return getShareCodes();
	}

	public static HashMap<String, String> getCodeMap() {
		return getShareCodes();
	}

	public static HashMap<String, String> getShareMessages() {
		return getShareCodes();
	}

	/**
	 * 单位编码对应的单位名称
	 */
	public static HashMap<String, String> getUnitNames() {
		HashMap<String, String> units = new HashMap<String, String>();
		units.put("1", "分钟");
		units.put("2", "条");
		units.put("3", "KB");
		units.put("4", "MB");
		units.put("5", "元");
		units.put("6", "GB");
		return units;
	}

	public static HashMap<String, String> getUnitMap() {
		return getUnitNames();
	}
}
