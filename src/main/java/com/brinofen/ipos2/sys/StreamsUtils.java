package com.brinofen.ipos2.sys;

import android.app.Activity;
import android.content.Intent;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.activity.MinimumPaymentActivity;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

public class StreamsUtils {

	public static boolean isStrBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isStrNotBlank(String str) {
		return !isStrBlank(str);
	}

	/** 放弃支付：结果 2001 交回调用方并退出插件 */
	public static void exit(Activity activity) {
		ResultManager.getInstance().setResult(new ResultBean(ResultBean.RESULT_GIVE_UP));
		IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
		Global.exit();
	}

	/** 回到收银台选择其他支付方式 */
	public static void gotoOtherPay(Activity activity, PayOrderReqBean payOrderReqBean) {
		Intent intent = new Intent(activity, MinimumPaymentActivity.class);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		activity.startActivity(intent);
		activity.finish();
	}
}
