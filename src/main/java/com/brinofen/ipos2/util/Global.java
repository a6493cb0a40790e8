package com.brinofen.ipos2.util;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.Address;
import com.brinofen.ipos2.sys.BaseActivity;

import java.util.ArrayList;

import org.brinofen.cmpay.api.BrinofenRSA;

/**
 * 全局常量、开关与日志
 */
public class Global {

	private static final String TAG = "ipos2";

	// 订单类型
	public static final String CONSTANTS_ORDERTYPE_MERC = "1";// 商户订单
	public static final String CONSTANTS_ORDERTYPE_CMPAY = "2";// 和包订单
	public static final String CONSTANTS_ORDERTYPE_BILL = "3";// 话费
	public static final String CONSTANTS_ORDERTYPE_HEJUBAO = "4";// 和聚宝
	public static final String CONSTANTS_ORDERTYPE_TICKETS = "5";// 电子券
	public static final String CONSTANTS_ORDERTYPE_PAY = "6";// 缴费
	public static final String CONSTANTS_ORDERTYPE_SWT = "7";// 省网厅
	public static final String CONSTANTS_ORDERTYPE_JTWT = "8";// 集团网厅
	public static final String CONSTANTS_ORDERTYPE_PAYBANK = "9";// 银行缴费

	// 收银台支付方式
	public static final String CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT = "ACCOUNT";
	public static final String CONSTANTS_MINIMUM_PAYTYPE_TICKET = "TICKET";
	public static final String CONSTANTS_MINIMUM_PAYTYPE_BANKCARD = "BANKCARD";
	public static final String CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD = "ADDBANKCARD";
	public static final String CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO = "HEJUBAO";

	// 银行卡
	public static final String CONSTANTS_BANKBANDFLAG_BANDED = "1";// 已绑定
	public static final String CONSTANTS_BANKCARD_YKT = "1";// 已开通
	public static final String CONSTANTS_BANKCARD_CARDTYPE_DEBIT = "0";// 借记卡
	public static final String CONSTANTS_BANKUPGRADEFLAG_UPGRADE = "1";// 已升级

	public static final String CONSTANTS_PAYPASSWORDSSTS_INITED = "1";// 已设置支付密码
	public static final String CONSTANTS_USERNPFLG_YES = "1";// 手持商户
	public static final String CONSTANTS_LOGIN_ERROR_REMOTE = "URM20060";// 异地登录
	public static final String CONSTANTS_LOGIN_ERROR_WRONGNUMBER = "URM20061";// 号码不符

	// 重置支付密码的方式
	public static final String CONSTANTS_RESETTYPE_DER = "DER";
	public static final String CONSTANTS_RESETTYPE_IDNO = "IDNO";
	public static final String CONSTANTS_RESETTYPE_PHONE = "PHONE";

	// 请求码、结果码
	public static final int CONSTANTS_REQUESTCODE_GOTOINIT = 3001;
	public static final int CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE = 3002;

	// Intent 键
	public static final String INTENT_GOTOCHANGEPWS_RESETTYPE = "INTENT_GOTOCHANGEPWS_RESETTYPE";
	public static final String INTENT_GOTOCHANGEPWSCONDITION_BNKNAME = "INTENT_GOTOCHANGEPWSCONDITION_BNKNAME";
	public static final String INTENT_GOTOCHANGEPWSCONDITION_CARDNO = "INTENT_GOTOCHANGEPWSCONDITION_CARDNO";
	public static final String INTENT_GOTOCHANGEPWSCONDITION_IDCARD = "INTENT_GOTOCHANGEPWSCONDITION_IDCARD";
	public static final String INTENT_GOTOCHANGEPWSCONDITION_QUES1 = "INTENT_GOTOCHANGEPWSCONDITION_QUES1";
	public static final String INTENT_GOTOCHANGEPWSCONDITION_SECMBL = "INTENT_GOTOCHANGEPWSCONDITION_SECMBL";
	public static final String INTENT_GOTOCHANGEPWSCONDITION_SMSCODE = "INTENT_GOTOCHANGEPWSCONDITION_SMSCODE";
	public static final String INTENT_GOTOBACKMINIPAYMENT_PAYVO = "INTENT_GOTOBACKMINIPAYMENT_PAYVO";
	public static final String INTENT_GOTOMINIPAYMENTSUCCESS_URL = "INTENT_GOTOMINIPAYMENTSUCCESS_URL";
	public static final String INTENT_GOTOLOGIN_FROMFLASH = "INTENT_GOTOLOGIN_FROMFLASH";
	public static final String INTENT_GOTOREG_FROMFLAG = "INTENT_GOTOREG_FROMFLAG";
	public static final String INTENT_GOTOREG_FROMFLASH = "INTENT_GOTOREG_FROMFLASH";

	public static final Uri SMS_INBOX = Uri.parse("content://sms/");

	public static final BrinofenRSA BRINOFEN_RSA = IPOSApplication.BRINOFEN_RSA;

	/** 快捷卡 CVV2、有效期加密公钥（801590 应答） */
	public static String CVV2_PK;

	/** 设备认证短信号码（701001 应答） */
	public static String CMCC, UNICOM, TELECOM;
	public static String getAuthenticaTel;

	/** 按 SIM 卡的 MCC+MNC 选择认证短信号码 */
	public static String getAuthNumber(String mccmnc) {
		if ("46000".equals(mccmnc) || "46002".equals(mccmnc) || "46007".equals(mccmnc)) {
			return CMCC;
		} else if ("46001".equals(mccmnc)) {
			return UNICOM;
		} else if ("46003".equals(mccmnc)) {
			return TELECOM;
		}
		return null;
	}

	/** 关闭插件的全部界面 */
	public static void exit() {
		for (Activity activity : new ArrayList<Activity>(BaseActivity.getActivityList())) {
			activity.finish();
		}
		BaseActivity.getActivityList().clear();
		// 远程入口：插件结束即把结果交回等待中的 IPay
		if (IPOSApplication.STORE_BEAN.payResultCall instanceof RemoteService) {
			IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
		}
	}

	public static void debug(String msg) {
		if (Address.isLog(TAG)) {
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void error(Throwable e) {
		Log.e(TAG, "", e);
	}

	public static void error(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}
}
