package com.brinofen.ipos2.util;

import com.brinofen.ipos2.beans.OrderBean;

/**
 * 输入校验。返回 String 的方法通过时返回 "ok"（checkPasswordsRule 通过时返回 null），否则返回提示语
 */
public class ValidateUtil {

	public static boolean checkMobilePhone(String mobile) {
		return mobile != null && mobile.length() == 11 && mobile.startsWith("1");
	}

	public static boolean checkNum(String str) {
		return str != null && str.matches("[0-9]+");
	}

	public static String checkMsgCode(String code) {
		if (code == null || code.length() == 0) {
			return "请输入短信验证码";
		}
		if (!code.matches("[0-9]{6}")) {
			return "请输入6位数字短信验证码";
		}
		return "ok";
	}

	/** 支付密码为6位数字 */
	public static String checkPasswordsRule(String psw) {
		if (psw == null || !psw.matches("[0-9]{6}")) {
			return "支付密码须为6位数字";
		}
		return null;
	}

	public static String checkLoginWithOutSms(String mobile, String payPwd) {
		if (!checkMobilePhone(mobile) || !checkNum(mobile)) {
			return "请输入正确的11位手机号码";
		}
		String psw = checkPasswordsRule(payPwd);
		return psw == null ? "ok" : psw;
	}

	public static String checkReg(String mobile, String loginPwd, String payPwd) {
		if (loginPwd == null || loginPwd.length() < 6 || loginPwd.length() > 20) {
			return "登录密码须为6-20位";
		}
		return checkLoginWithOutSms(mobile, payPwd);
	}

	public static boolean checkChineseName(String name) {
		return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,15}");
	}

	/** 银行卡号：12-19位数字 */
	public static boolean checkBankCardNumInfo(String cardNo) {
		return cardNo != null && cardNo.replace(" ", "").matches("[0-9]{12,19}");
	}

	public static String checkPayOrderMsgForKJSavingCard(String cardNo) {
		return checkBankCardNumInfo(cardNo) ? "ok" : "请输入正确的银行卡号";
	}

	/** 外部订单：须有平台订单号或订单会话，否则须有商户订单号和以分为单位的金额以便下单 */
	public static String checkOrderBean(OrderBean order) {
		if (order == null) {
			return "订单格式错误";
		}
		if (order.getCmpayOrderId() != null || order.getOrderSessionId() != null) {
			return "ok";
		}
		if (order.getMercOrderNo() == null) {
			return "订单号为空";
		}
		return checkNum(order.getTxnAmt()) ? "ok" : "订单金额错误";
	}

	public static String getMoneyAsYuan(long fen) {
		return TextUtils.getMoneyAsStr(fen);
	}
}
