package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.req.CheckPayPasswordsReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.ResetPreCheckReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.beans.resp.ResetPreCheckResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.view.PassWordEditText;

/**
 * 收银台：用和包余额、电子券或已绑定的快捷卡支付，也可添加银行卡。支付密码先经 801202 校验，
 * 余额与电子券支付再发 801500，快捷卡支付转到短信验证页面。
 */
public class MinimumPaymentActivity extends BaseActivity {

	/** 当前支付方式与所选快捷卡的协议号 */
	public static String minimumPayType;
	public static String payBankAGree;

	private static final int MINIPAYMENT_CHECKPWD_SUCCESS = FIRST_VALUE++;
	private static final int MINIPAYMENT_PAY_SUCCESS = FIRST_VALUE++;
	private static final int MINIPAYMENT_PAY_FAILD = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_WRONG = FIRST_VALUE++;
	private static final int MINIPAYMENT_CKECKPWD_CLOCK = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_DIRECT = FIRST_VALUE++;
	private static final int MINIPAYMENT_RESET_GET_CONDITION = FIRST_VALUE++;

	long orderMoney;
	/** 电子券抵扣金额 */
	long amount;
	boolean isPswSix = false;
	boolean isTicketAll = false;
	boolean noNeedPwd = false;

	CheckBox checkBoxTicketsPay;
	Button payment_determin;
	View payment_includepwd;
	TextView payment_addTips;
	private TextView payment_monetary;
	private TextView payment_payType;
	private TextView payment_change;
	private TextView payment_forgetpwd;
	private TextView checkBoxTicketsPayIntro;
	private Button payment_return;
	private PassWordEditText payment_pwd;

	private PayOrderReqBean payOrderReqBean;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_payment"));
		payment_monetary = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_monetary"));
		payment_payType = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_payType"));
		payment_change = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_change"));
		checkBoxTicketsPay = (CheckBox) findViewById(Resource.getResourceByName(mIdClass, "checkBoxTicketsPay"));
		checkBoxTicketsPayIntro = (TextView) findViewById(Resource.getResourceByName(mIdClass, "checkBoxTicketsPayIntro"));
		payment_includepwd = findViewById(Resource.getResourceByName(mIdClass, "payment_includepwd"));
		payment_pwd = (PassWordEditText) findViewById(Resource.getResourceByName(mIdClass, "payment_pwd"));
		payment_forgetpwd = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_forgetpwd"));
		payment_addTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "payment_addTips"));
		payment_determin = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_determin"));
		payment_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_return"));
	}

	@Override
	protected void addAction() {
		payment_change.setOnClickListener(new OtherPayTypeClickListener(this));
		checkBoxTicketsPay.setOnCheckedChangeListener(new TicketsPayCheckedChangeListener(this));
		checkBoxTicketsPayIntro.setOnClickListener(new TicketExplainClickListener(this));
		payment_pwd.addTextChangedListener(new PasswordTextWatcher(this));
		payment_forgetpwd.setOnClickListener(new PayPwdForgetClickListener(this));
		payment_return.setOnClickListener(new PayExitClickListener(this));
		findViewById(Resource.getResourceByName(mIdClass, "FAQ_URL")).setOnClickListener(new FaqClickListener(this));
		payment_determin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
	}

	@Override
	protected void initData() {
		orderMoney = Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney;
		payment_monetary.setText(TextUtils.getMoneyAsStr(orderMoney) + "元");
		KJRecItem card = boundCard();
		if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag && IPOSApplication.STORE_BEAN.moneyInAccount >= orderMoney) {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT;
		} else if (card != null) {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD;
			payBankAGree = card.BNKAGRCD;
		} else {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
		}
		boolean tickets = IPOSApplication.STORE_BEAN.canUseTicketPayFlag && IPOSApplication.STORE_BEAN.ticketCanUse > 0;
		checkBoxTicketsPay.setVisibility(tickets ? View.VISIBLE : View.GONE);
		checkBoxTicketsPayIntro.setVisibility(tickets ? View.VISIBLE : View.GONE);
		noNeedPwd = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(minimumPayType);
		updatePayType();
	}

	/** 按当前支付方式刷新显示 */
	final void updatePayType() {
		String text;
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(minimumPayType)) {
			text = "电子券";
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(minimumPayType)) {
			text = "和包余额(" + TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyInAccount) + "元)";
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(minimumPayType) && selectedCard() != null) {
			KJRecItem card = selectedCard();
			text = card.BANKNAME + "(尾号" + card.BNKNOLAST + ")";
		} else {
			minimumPayType = Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD;
			text = "添加银行卡";
		}
		payment_payType.setText(text);
		boolean needPwd = !(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(minimumPayType) && noNeedPwd);
		payment_includepwd.setVisibility(needPwd ? View.VISIBLE : View.GONE);
		payment_addTips.setVisibility(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(minimumPayType) ? View.VISIBLE : View.GONE);
		payment_determin.setEnabled(!needPwd || isPswSix);
	}

	/** 是否有已绑定的快捷卡 */
	final boolean checkCardBind() {
		return boundCard() != null;
	}

	private KJRecItem boundCard() {
		if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null) {
			for (KJRecItem item : IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems()) {
				if (Global.CONSTANTS_BANKBANDFLAG_BANDED.equals(item.BINDFLAG) && Global.CONSTANTS_BANKCARD_YKT.equals(item.MCAKTFLAG)) {
					return item;
				}
			}
		}
		return null;
	}

	private KJRecItem selectedCard() {
		if (IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems() != null) {
			for (KJRecItem item : IPOSApplication.STORE_BEAN.loginRespBean.getKtRecItems()) {
				if (item.BNKAGRCD != null && item.BNKAGRCD.equals(payBankAGree)) {
					return item;
				}
			}
		}
		return null;
	}

	/** 没有可用的支付方式时提示添加银行卡 */
	final void showAddKJCard() {
		new ConfirmDialog(this, "提示", "余额不足，请添加银行卡支付", "添加银行卡", new KjAddCardClickListener(this), "取消", null).show();
	}

	/** 转到输入支付密码并添加快捷卡的页面 */
	final void gotoKJAddCardPwdActivity(boolean isTicketChecked) {
		Intent intent = new Intent(this, KJAddCardInputPwdActivity.class);
		intent.putExtra("payOrderReqBean", buildPayOrder());
		intent.putExtra("isTicketChecked", isTicketChecked);
		intent.putExtra("fromPage", "MinimumPaymentActivity");
		startActivity(intent);
	}

	private PayOrderReqBean buildPayOrder() {
		PayOrderReqBean bean = new PayOrderReqBean();
		long account = Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(minimumPayType) ? orderMoney - amount : 0;
		bean.setMoneyUseTickets(amount);
		bean.setMoneyUseAccount(account);
		bean.setACCNYAMT(TextUtils.getMoneyAsStr(account));
		IPOSApplication.STORE_BEAN.moneyNeedToAdd = orderMoney - amount - account;
		bean.setSPLAMT(TextUtils.getMoneyAsStr(IPOSApplication.STORE_BEAN.moneyNeedToAdd));
		return bean;
	}

	/** 确认支付：需要密码时先校验 */
	private void pay() {
		payOrderReqBean = buildPayOrder();
		if (payment_includepwd.getVisibility() == View.VISIBLE) {
			payOrderReqBean.setPayPwd(payment_pwd.getCount());
			showProgressDialog("请稍候...");
			CheckPayPasswordsReq req = new CheckPayPasswordsReq();
			req.setPhoneNo(IPOSApplication.STORE_BEAN.MobilePhone);
			req.setPayPsw(payment_pwd.getCount());
			addProcess(req);
		} else {
			afterPasswordChecked();
		}
	}

	private void afterPasswordChecked() {
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(minimumPayType)) {
			Intent intent = new Intent(this, MinimumChooseBankCardActivity.class);
			intent.putExtra("recItem", selectedCard());
			intent.putExtra("payOrderReqBean", payOrderReqBean);
			startActivity(intent);
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(minimumPayType)) {
			Intent intent = new Intent(this, KJAddBankCardActivity.class);
			intent.putExtra("payOrderReqBean", payOrderReqBean);
			startActivity(intent);
		} else {
			showProgressDialog("正在支付，请稍候...");
			addProcess(payOrderReqBean);
		}
	}

	final void sendResetPreCheckRequest() {
		showProgressDialog("查询密码重置方式中...");
		ResetPreCheckReq req = new ResetPreCheckReq();
		req.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		addProcess(req);
	}

	@Override
	public boolean onDone(ResponseBean resp) {
		cancelProgressDialog();
		if (super.onDone(resp)) {
			return true;
		}
		if ("801202".equals(resp.getRequestKey())) {
			IPOSApplication.STORE_BEAN.checkPwd = resp.isOk();
			if (resp.isOk()) {
				runCallFunctionInHandler(MINIPAYMENT_CHECKPWD_SUCCESS, null);
			} else if ("URM20050".equals(resp.getResponseCode())) {
				runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_CLOCK, new Object[] { resp.getResponseMsg() });
			} else if ("URM20051".equals(resp.getResponseCode())) {
				runCallFunctionInHandler(MINIPAYMENT_CKECKPWD_WRONG, new Object[] { resp.getResponseMsg() });
			} else {
				showErrorDialog(resp.getResponseMsg());
			}
		} else if ("801500".equals(resp.getRequestKey())) {
			if (resp.isOk()) {
				runCallFunctionInHandler(MINIPAYMENT_PAY_SUCCESS, new Object[] { resp });
			} else {
				runCallFunctionInHandler(MINIPAYMENT_PAY_FAILD, new Object[] { resp.getResponseMsg() });
			}
		} else if ("801204".equals(resp.getRequestKey())) {
			if (resp.isOk()) {
				ResetPreCheckResp message = (ResetPreCheckResp) resp;
				if ("Y".equals(message.getSetFlg())) {
					runCallFunctionInHandler(MINIPAYMENT_RESET_DIRECT, null);
				} else {
					runCallFunctionInHandler(MINIPAYMENT_RESET_GET_CONDITION, new Object[] { message });
				}
			} else {
				showErrorDialog(resp.getResponseMsg());
			}
		}
		return true;
	}

	@Override
	public void call(int command, Object[] params) {
		if (command == MINIPAYMENT_CHECKPWD_SUCCESS) {
			afterPasswordChecked();
		} else if (command == MINIPAYMENT_PAY_SUCCESS) {
			PayOrderRespbean resp = (PayOrderRespbean) params[0];
			Intent intent = new Intent(this, MinimumPaymentSuccessActivity.class);
			intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, resp.getCallbackUrl());
			intent.putExtra("payDate", resp.getUsrPayDt());
			intent.putExtra("payTime", resp.getUsrPayTm());
			intent.putExtra("orderAmt", resp.getOrdAmt());
			startActivity(intent);
			finish();
		} else if (command == MINIPAYMENT_PAY_FAILD) {
			new ConfirmDialog(this, "提示", (String) params[0], "其他支付方式", new OtherPayTypeClickListener(this), "返回",
					new PayFailBackClickListener(this)).show();
		} else if (command == MINIPAYMENT_CKECKPWD_WRONG) {
			payment_pwd.emptyEdit();
			new ConfirmDialog(this, "提示", (String) params[0], "忘记密码", new PayPwdForgetClickListener(this), "重试",
					new PayPwdRetryClickListener(this)).show();
		} else if (command == MINIPAYMENT_CKECKPWD_CLOCK) {
			payment_pwd.emptyEdit();
			new ConfirmDialog(this, "提示", (String) params[0], "重置密码", new PayPwdResetClickListener(this), "取消",
					new PayPwdRetryAgainClickListener(this)).show();
		} else if (command == MINIPAYMENT_RESET_DIRECT) {
			Intent intent = new Intent(this, ResetPasswordsActivity.class);
			intent.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, Global.CONSTANTS_RESETTYPE_DER);
			intent.putExtra("INTENT_GOTORESETPWD_FROMFLAG", "INTENT_GOTORESETPWD_FROMPAYPAGE");
			startActivity(intent);
		} else if (command == MINIPAYMENT_RESET_GET_CONDITION) {
			ResetPreCheckResp message = (ResetPreCheckResp) params[0];
			Intent intent = new Intent(this, ResetPwdConditionActivity.class);
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_QUES1, message.getQues1());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_SECMBL, message.getSecMbl());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_IDCARD, message.getIdNoFlag());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_CARDNO, message.getCardNo());
			intent.putExtra(Global.INTENT_GOTOCHANGEPWSCONDITION_BNKNAME, message.getBnkName());
			intent.putExtra("fromPage", "MinimumPaymentActivity");
			startActivity(intent);
		}
	}

	/** 从支付方式选择页返回 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Global.CONSTANTS_REQUESTCODE_GOTOCHOOSEPAYTYPE && resultCode == ACTIVITYFORRESULT_RESULT_SUCCESS) {
			MinimumPayTypeVo vo = (MinimumPayTypeVo) data.getSerializableExtra(Global.INTENT_GOTOBACKMINIPAYMENT_PAYVO);
			minimumPayType = vo.getPayType();
			if (vo.getPayBank() != null) {
				payBankAGree = vo.getPayBank().BNKAGRCD;
			}
			updatePayType();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new ConfirmDialog(this, "提示", "确定放弃支付吗？", new PayExitClickListener(this), null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
