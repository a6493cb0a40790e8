/*
 * Lets the user confirm a quick bank-card payment with an SMS code, for the card passed in as
 * "recItem". initData reads the card and the pending PayOrderReqBean from the Intent, registers an
 * SMS inbox observer and asks for a code, using the large-amount request when the order is HEJUBAO
 * and the amount exceeds the card's DKAMTLMT. onDone receives the server replies and forwards
 * results to call() through runCallFunctionInHandler, and call() updates the UI on the handler
 * thread. A background countdown locks the resend button after each code is sent, and commit fills
 * the payment bean and submits it.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetLargeAmtMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.GetMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.dialog.ExplainInformationDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.SmsObserver;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;

public class MinimumChooseBankCardActivity extends BaseActivity {
	/**
	 * The observer built in initData is given this id, so its messages reach call() under
	 * MSG_GET_SUCCESS. Each id takes the next value of the inherited FIRST_VALUE counter, so the
	 * ids here are distinct from each other.
	 */
	public static final int	MSG_GET_SUCCESS							= FIRST_VALUE++;

	static final int MINIBANK_COUNT_OVER = FIRST_VALUE++;
	static final int MINIBANK_UPDATE_COUNT = FIRST_VALUE++;
	private static final int MINIBANK_MSG_SEND_SUCCESS = FIRST_VALUE++;
	private static final int MINIBANK_PAY_SUCCESS = FIRST_VALUE++;
	private static final int CHOOSE_OTHER_PAYMENT = FIRST_VALUE++;
	private TextView textViewTips;
	private TextView minimum_verificationTips_text;
	EditText editTextPasswords;
	private Button buttonGetMsg;
	private Button payment_return;
	private SmsObserver smsObserver;
	Button buttonCommit;
	KJRecItem item;
	/**
	 * Seconds left on the resend countdown. It is written by the worker thread and copied into
	 * each message, so call() never reads the field itself.
	 */
	int count = 90;

	/**
	 * Serial number from the latest successful SMS reply; it stays null until one arrives and is
	 * sent with the payment.
	 */
	private String smsJrnNo;
	PayOrderReqBean payOrderReqBean;
	/**
	 * Copy of STORE_BEAN.moneyNeedToAdd taken in initData; both SMS requests and the SPLAMT field
	 * use this copy.
	 */
	private long moneyNeedtoAdd;
	// Counts down the resend delay, updating the button once per second
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Reset on each start so a resend counts down from the top again.
			count=90;
			do {
				// Decrementing before posting means the first value shown is 89 and the last is 1,
				// with count 0 ending the loop: 89 updates about one second apart.
				count--;

				// Stops early when the activity is destroyed so no further UI updates are posted.
				if (count <= 0 || isDestroyed()) {
					break;
				}

				runCallFunctionInHandler(MINIBANK_UPDATE_COUNT, new Object[]{count});

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (true);

			runCallFunctionInHandler(MINIBANK_COUNT_OVER,null);
		}

	};


	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_minimum_inputbankinfo"));
		textViewTips = (TextView) findViewById(Resource.getResourceByName(mIdClass, "textViewTips"));
		editTextPasswords = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"editTextPasswords"));
		buttonGetMsg = (Button) findViewById(Resource.getResourceByName(mIdClass, "buttonGetMsg"));
		buttonCommit = (Button) findViewById(Resource.getResourceByName(mIdClass, "buttonCommit"));
		payment_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "payment_return"));
		minimum_verificationTips_text = (TextView) findViewById(Resource.getResourceByName(mIdClass, "minimum_verificationTips_text"));
	}
	
	@Override
	protected void addAction() {
		buttonGetMsg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(MinimumChooseBankCardActivity.this,"Andr-ips_PaySmsReacquire");
				// A resend takes the large-amount path by comparing moneyNeedToAdd with DKAMTLMT,
				// as initData does. A blank DKAMTLMT takes the normal path.
				if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) && 
						"1".equals(item.DKSUPFLG) && StreamsUtils.isStrNotBlank(item.DKAMTLMT) && 
						IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item.DKAMTLMT)) {
					sendLargeSmsRequest();
				} else {
					sendSmsRequest();
				}

			}
		});
		buttonCommit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(MinimumChooseBankCardActivity.this,"Andr-ips_PaySmsSure");
				// Without the bean passed in the Intent there is nothing to submit, so the tap is
				// ignored.
				if(payOrderReqBean == null)
					return ;
				String code = getTextFromEditText(editTextPasswords);
				// The code is checked only when SMSTYP is neither "0" nor ("1" with
				// isAuthentication true); for example SMSTYP "1" with authentication skips the
				// check, SMSTYP "2" always runs it.
				if(!"0".equals(item.SMSTYP) && (!"1".equals(item.SMSTYP) || !IPOSApplication.STORE_BEAN.isAuthentication)){
					String msgError = ValidateUtil.checkMsgCode(code);
					if(!"ok".equals(msgError)){
						showToastText(msgError);
						return ;
					}
				}
				// The sixth character of PayWay governs debit cards (CRDTYPE "0") and the seventh
				// governs other cards; for "0000010" a debit card pays and a credit card gets the
				// refusal toast. A PayWay shorter than seven characters leaves the tap with no
				// effect.
				if(!"".equals(IPOSApplication.STORE_BEAN.loginRespBean .getPayWay()) && 
						IPOSApplication.STORE_BEAN.loginRespBean .getPayWay().length()>=7){
					String payWayDebit = IPOSApplication.STORE_BEAN.loginRespBean .getPayWay().substring(5, 6);//0未开通，1开通
					String payWayCredit = IPOSApplication.STORE_BEAN.loginRespBean .getPayWay().substring(6, 7);//0未开通，1开通
					if(item.CRDTYPE.equals("0")){
						if(payWayDebit .equals("1"))
							sendPayRequest();
						else
							showToastText("不支持账户快捷储蓄卡支付");
					}else{
						if(payWayCredit .equals("1"))
							sendPayRequest();
						else
							showToastText("不支持账户快捷信用卡支付");
					}
				}
			}
		});
		editTextPasswords.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Commit is enabled only at exactly six characters; a successful SMS send also
				// enables it in call().
				if (s.length() == 6)
					buttonCommit.setEnabled(true);
				else
					buttonCommit.setEnabled(false);

			}
		});
		payment_return.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		minimum_verificationTips_text.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UEProbAgentUtil.onEvent(MinimumChooseBankCardActivity.this,"Andr-ips_PaySmsNoReceive");
				new ExplainInformationDialog(MinimumChooseBankCardActivity.this, "收不到验证码", 
						"验证码发送至你的银行预留手机号\n1、请确认当前填写的手机号是否为银行预留的手机号码;\n2、请检查短信是否被安全软件拦截;\n3、若银行预留手机号已停用，请联系银行客服咨询").show();
			}
		});
	}

	@Override
	protected void initData() {
		// item must be set before any request below, since both SMS senders and the resend
		// listener read it.
		item = (KJRecItem) getIntent().getSerializableExtra("recItem");
		smsObserver = new SmsObserver(handler, this, CALL_FUNCTION,
				MSG_GET_SUCCESS);
		getContentResolver().registerContentObserver(Global.SMS_INBOX, true,
				smsObserver);
		moneyNeedtoAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;
		payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
		// Unlike the resend listener, this path also requires a non-blank order TxnAmt. Both
		// branches show the same three views; only the request type differs.
		if(Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) && "1".equals(item.getDKSUPFLG()) && 
				StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()) && 
				StreamsUtils.isStrNotBlank(item.getDKAMTLMT()) 
				&& IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item.getDKAMTLMT())){
			buttonGetMsg.setVisibility(View.VISIBLE);
			editTextPasswords.setVisibility(View.VISIBLE);
			textViewTips.setVisibility(View.VISIBLE);
			sendLargeSmsRequest();
			
		}else{
			buttonGetMsg.setVisibility(View.VISIBLE);
			editTextPasswords.setVisibility(View.VISIBLE);
			textViewTips.setVisibility(View.VISIBLE);
			sendSmsRequest();
		}
		
		// Commit stays disabled until a code is sent or six characters are typed.
		buttonCommit.setEnabled(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the observer registered in initData, so it stops posting to this handler.
		getContentResolver().unregisterContentObserver(smsObserver);

	}

	@Override
	public boolean onDone(ResponseBean bean) {
		// When the base class handles the reply, the dialog is closed and false is returned; every
		// reply that reaches the checks below returns true.
		if (super.onDone(bean)) {
			cancelProgressDialog();
			return false;
		} else if (bean.getRequestKey().equals("801580")) {
			cancelProgressDialog();
			// Both SMS reply keys carry a GetMsgCodeForKJResp, and a success without a serial
			// number is shown as an error, since payment needs it.
			GetMsgCodeForKJResp obj = (GetMsgCodeForKJResp) bean;
			if (bean.isOk()) {
				smsJrnNo = obj.getSmsJrnNo();
				if (smsJrnNo != null) {
					runCallFunctionInHandler(
							MINIBANK_MSG_SEND_SUCCESS, null);
				} else
					showErrorDialog(bean.getResponseMsg());
			} else {
				showErrorDialog(bean.getResponseMsg());
			}

		} else if (bean.getRequestKey().equals("801582")) {
			cancelProgressDialog();
			GetMsgCodeForKJResp obj = (GetMsgCodeForKJResp) bean;
			if (bean.isOk()) {
				smsJrnNo = obj.getSmsJrnNo();
				if (smsJrnNo != null) {
					runCallFunctionInHandler(
							MINIBANK_MSG_SEND_SUCCESS, null);
				} else
					showErrorDialog(bean.getResponseMsg());
			} else {
				showErrorDialog(bean.getResponseMsg());
			}
		} else if ("801500".equals(bean.getRequestKey()) || 
				"801508".equals(bean.getRequestKey()) || 
				"801506".equals(bean.getRequestKey()) || 
				"801504".equals(bean.getRequestKey()) || 
						"801514".equals(bean.getRequestKey())) {
			cancelProgressDialog();
			// Any of the five payment keys either opens the success screen or offers another
			// payment method with the server's message.
			if (bean.isOk()) {
				runCallFunctionInHandler(
						MINIBANK_PAY_SUCCESS, new Object[]{(PayOrderRespbean)bean});
			} else {
				runCallFunctionInHandler(
						CHOOSE_OTHER_PAYMENT, new Object[]{bean.getResponseMsg()});
			}
		}
		return true;
	}

	@Override
	public void call(int messageId, Object[] params) {
		if(messageId==MINIBANK_UPDATE_COUNT){
			int t = (Integer) params[0];
			buttonGetMsg.setText(t +" s重新获取");
			buttonGetMsg.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass,"mid_grey")));
		}else if(messageId==MINIBANK_MSG_SEND_SUCCESS){
			// Disabling resend here and starting the countdown thread means the button only comes
			// back with MINIBANK_COUNT_OVER.
			buttonGetMsg.setEnabled(false);
			showToastText("成功获取验证码");
			new Thread(runnable).start();
			buttonCommit.setEnabled(true);
		}else if(messageId==MINIBANK_COUNT_OVER){
			buttonGetMsg.setEnabled(true);
			buttonGetMsg.setText("重新获取");
			buttonGetMsg.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass,"blue")));
		}else if(messageId==MINIBANK_PAY_SUCCESS){
			PayOrderRespbean payOrderRespbean=(PayOrderRespbean) params[0];
			gotoPaymentSuccessActivity(payOrderRespbean.getCallbackUrl(),payOrderRespbean.getUsrPayDt(),payOrderRespbean.getUsrPayTm(),payOrderRespbean.getOrdAmt());
		}else if(messageId==MSG_GET_SUCCESS){
			 // params[0] is the text sent by the SMS observer; it fills the code field, which in
			 // turn may enable commit.
			 editTextPasswords.setText((String)params[0]);
			 buttonGetMsg.setTextColor(getResources().getColor(Resource.getResourceByName(mColorClass,"mid_grey")));
		}else if(messageId==CHOOSE_OTHER_PAYMENT){
			showChooseDialog((String) params[0]);
		}
	}

	private void showChooseDialog(String msg) {
		new ConfirmDialog(this, "提示", msg, "其他支付方式", new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The flag is set before leaving; FLAG_ACTIVITY_CLEAR_TOP returns to an existing
				// MinimumPaymentActivity by finishing the activities above it. The "返回" listener
				// does nothing further.
				IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT = true;
				Intent intent = new Intent(MinimumChooseBankCardActivity.this, MinimumPaymentActivity.class); 
				   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				   startActivity(intent); 
			}
		}, "返回", new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		}).show();
	}

	final void sendSmsRequest() {
		showProgressDialog("正在下发短信验证码...");
		// Normal request: the buyer province and city are empty and the final flag is "0".
		addProcess(new GetMsgCodeForKJReq(moneyNeedtoAdd + "", item.getBNKNO(),
				item.getBINDTYPE(), "2", null, null, null, null, null, null,
				item.getSMSTYP(), item.getBNKAGRCD(), item.getBNKMBLNO(), "","","0"));
	}
	
	final void sendLargeSmsRequest() {
		showProgressDialog("正在下发短信验证码...");
		// Province and city are sent only when the card's CRDPROVTYP or CRDCITYTYP is not "0";
		// they come from payOrderReqBean, which must be non-null here. The final flag is "1".
		String buyerProv = "0".equals(item.getCRDPROVTYP()) ? "" : payOrderReqBean.getCrdProv();
		String buyerCity = "0".equals(item.getCRDCITYTYP()) ? "" : payOrderReqBean.getCrdCity();
		addProcess(new GetLargeAmtMsgCodeForKJReq(moneyNeedtoAdd + "", item.getBNKNO(),
				item.getBINDTYPE(), "2", null, null, null, null, null, null,
				item.getSMSTYP(), item.getBNKAGRCD(), item.getBNKMBLNO(), buyerProv,buyerCity,"1"));
	}

	final void sendPayRequest() {
		// For HEJUBAO orders the sign flag is fixed at "2" and the large-payment flag follows the
		// same limit test, using the live STORE_BEAN amount; for example, a limit of "50000" with
		// 60000 gives LrgPayFlg "1".
		if(IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_HEJUBAO)){
			payOrderReqBean.KJSignFlag = "2";
			payOrderReqBean.setCrdProv("");
			payOrderReqBean.setCrdCity("");
			if(StreamsUtils.isStrNotBlank(item.getDKAMTLMT()) && IPOSApplication.STORE_BEAN.moneyNeedToAdd > Long.parseLong(item.getDKAMTLMT()))
				payOrderReqBean.setLrgPayFlg("1");
			else
				payOrderReqBean.setLrgPayFlg("0");
		}else{
			payOrderReqBean.KJSignFlag = item.getSIGNFLG();
		}
		payOrderReqBean.KJBankArgCode = item.getBNKAGRCD();
		payOrderReqBean.KJBindType = item.getBINDTYPE();
		payOrderReqBean.KJCheckCode = getTextFromEditText(editTextPasswords);
		// Null if no SMS reply has succeeded yet.
		payOrderReqBean.KJSMSJrnNo = smsJrnNo;
		payOrderReqBean.KJSMSType = item.getSMSTYP();
		payOrderReqBean.KJCardType = item.getCRDTYPE();
		payOrderReqBean.setSupType("KT");
		payOrderReqBean.setPAYCAPMOD("8");
		payOrderReqBean.setSPLAMT(TextUtils.getMoneyAsStr(moneyNeedtoAdd));
		payOrderReqBean.setBankNo(item.getBNKNO());
		payOrderReqBean.bnkMblNo=item.getBNKMBLNO();
		// The progress dialog is shown after queuing; onDone closes it when the reply arrives.
		addProcess(payOrderReqBean);
		showProgressDialog("正在提交支付请求...");
	}

	private void gotoPaymentSuccessActivity(String paySuccessUrl,String payDate,String payTime,String orderAmt) {
		// The date, time and amount come from the payment reply; this activity stays on the back
		// stack.
		Intent intent = new Intent(MinimumChooseBankCardActivity.this,
				MinimumPaymentSuccessActivity.class);
		intent.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL,
				paySuccessUrl);
		intent.putExtra("payDate", payDate);
		intent.putExtra("payTime", payTime);
		intent.putExtra("orderAmt", orderAmt);
		startActivity(intent);
	}

	
	
}
