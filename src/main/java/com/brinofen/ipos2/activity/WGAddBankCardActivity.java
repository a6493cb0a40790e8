/*
 * Collects a mobile number and a bank card number, then runs a chain of server requests to decide
 * which screen takes the card next. On start it requests the gateway quick-pay bank list, which
 * getCardList turns into debit and credit bank name strings shown under a toggleable dropdown. The
 * next button validates input and sends the card query, and onDone routes each response by its
 * request key. A matching gateway bank leads to a key request, whose reply call handles on the
 * handler before it sends the agreement query. The agreement's bind flag and card type pick the
 * SMS screen or the card details screen, with bankNo, bankCardType and bankInfor carrying state
 * between the steps.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.beans.req.QueryAgreementReqBean;
import com.brinofen.ipos2.beans.req.QueryCVV2KeyReq;
import com.brinofen.ipos2.beans.req.QueryGWKJBankReqBean;
import com.brinofen.ipos2.beans.req.QuicklyOneCardReqBean;
import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.beans.resp.QueryGWKJBankRespbean;
import com.brinofen.ipos2.beans.resp.QuicklyOneCardRespBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.ValidateUtil;
import com.brinofen.ipos2.view.BankCardEidtText;

import java.util.ArrayList;

/**
 * 输入卡信息
 */
public class WGAddBankCardActivity extends BaseActivity {

	/**
	 * Message codes passed to runCallFunctionInHandler and dispatched in call; each takes the next
	 * value of FIRST_VALUE, so they stay distinct from one another.
	 */
	public static final int QUERY_CVV2_KEY_SUCCESS = FIRST_VALUE++;
	public static final int GETCARDLIST_SUCCESS = FIRST_VALUE++;
	public static final int CARDBEAn_SUCCESS = FIRST_VALUE++;

	/**
	 * Agreement response from the 801222 reply, forwarded to the next screen as an extra.
	 */
	private QueryAgreementRespBean bankCardInfor;
	/**
	 * Gateway bank entry matched in querySuccessMethod; onDone reads its bank name when the
	 * agreement reply arrives, so it must be set before then.
	 */
	private GateKJBankInfo bankInfor;
	/**
	 * Bank name lists as produced by ArrayList.toString, e.g. "[A, B]", shown after the card type
	 * labels.
	 */
	private String deposit, credit;
	EditText mobileNo;
	BankCardEidtText bankcardNo;
	private String bankNo, bankCardType;
	/**
	 * Dropdown toggle: 0 means the two label views are hidden, 1 means they are shown.
	 */
	int state;
	ArrayList<GateKJBankInfo> creditKJBankInfos = null;
	ArrayList<GateKJBankInfo> debitKJBankInfos = null;
	/**
	 * Full bank list from the 801220 reply; while it is null, querySuccessMethod finds no match
	 * and rejects the card.
	 */
	ArrayList<GateKJBankInfo> gateKJBankInfos = null;
	private LinearLayout dropdown;
	Button nextBtn;
	TextView depositCard, creditCard;
	private LinearLayout mobile_ll;
	ArrayList<String> creditCardName = null;
	ArrayList<String> debitCardName = null;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_addbankcard"));
		mobileNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"addbankcard_mobile_edit"));
		bankcardNo = (BankCardEidtText) findViewById(Resource
				.getResourceByName(mIdClass, "addbankcard_cardno_edit"));
		dropdown = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_linearlayout"));
		depositCard = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_depositCard"));
		creditCard = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_creditCard"));
		mobile_ll = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "addbankcard_mobile_ll"));
		nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"addbankcard_next"));
	}

	@Override
	protected void addAction() {
		nextBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cardNoJudge();
			}
		});
		mobileNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				String cardNo = bankcardNo.getBankCardNo();
				String mobile = mobileNo.getText().toString();

				// Enables next only for a non-empty card number and an 11-character mobile; the
				// card watcher below applies a different rule, so whichever field was edited last
				// decides the button.
				if (cardNo.equals("") || mobile.length() != 11) {
					nextBtn.setEnabled(false);
				} else {
					nextBtn.setEnabled(true);
				}
			}
		});
		bankcardNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				String num = bankcardNo.getBankCardNo();
				String mobilephone = mobileNo.getText().toString();
				// Card length must be 15 to 20: 16 digits enables the button, 14 or 21 disables
				// it, as does an empty mobile.
				if (mobilephone.equals("")
						|| 14 >= num.length()
						|| num.length() >= 21) {
					nextBtn.setEnabled(false);
				} else {
					nextBtn.setEnabled(true);
				}
			}
		});

		dropdown.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Any value other than 0 or 1 falls back to the hidden state.
				switch (state) {
				case 0:
					state = 1;
					depositCard.setVisibility(View.VISIBLE);
					creditCard.setVisibility(View.VISIBLE);
					break;
				case 1:
					state = 0;
					depositCard.setVisibility(View.GONE);
					creditCard.setVisibility(View.GONE);
					break;
				default:
					state = 0;
					depositCard.setVisibility(View.GONE);
					creditCard.setVisibility(View.GONE);
					break;
				}

			}
		});
	}

	@Override
	public boolean onDone(ResponseBean response) {

		boolean htmlStop = false;
		cancelProgressDialog();
		// Only responses the base class did not consume are handled here; the return value is true
		// for the handled cases except a successful agreement reply and the key reply.
		if (!super.onDone(response)) {

			if ("801212".equals(response.getRequestKey())) {

				if (response.isOk()) {

					QuicklyOneCardRespBean quicklyOneCardRespBean = (QuicklyOneCardRespBean) response;

					querySuccessMethod(quicklyOneCardRespBean);

					htmlStop = true;
				} else {
					showMessageDialog("查询银行卡信息失败");

					htmlStop = true;
				}
			} else if ("801222".equals(response.getRequestKey())) {

				if (response.isOk()) {

					// The bank name is copied from the matched gateway entry so the next screen
					// has it.
					bankCardInfor = (QueryAgreementRespBean) response;

					bankCardInfor.setBankName(bankInfor.getBankName());

					agreementJudgeMethod(bankCardInfor);

				} else {
					showMessageDialog("查询银行卡信息失败");
					htmlStop = true;
				}

			} else if (response.getRequestKey().equals("801590")) {
				// The key reply is handled on the handler whether or not it succeeded; call checks
				// isOk there.
				QueryCVV2KeyResp resp = (QueryCVV2KeyResp) response;
				// 设置快捷密钥，方便后用
				runCallFunctionInHandler(QUERY_CVV2_KEY_SUCCESS, new Object[] { resp });
			} else if (response.getRequestKey().equals("801220")) {
				if (response.isOk()) {
					getCardList((QueryGWKJBankRespbean) response);
					runCallFunctionInHandler(GETCARDLIST_SUCCESS, null);

					htmlStop = true;
				} else {
					showMessageDialog("获取银行列表失败");
					htmlStop = true;
				}	
			}
		}

		return htmlStop;
	}

	@Override
	public void call(int what, Object[] params) {
		if (what == CARDBEAn_SUCCESS) {
			bankcardNo.setText("");
		} else if (what == QUERY_CVV2_KEY_SUCCESS) {
			QueryCVV2KeyResp resp = (QueryCVV2KeyResp) params[0];
			// The key must be present before the agreement query; without it only a toast is shown
			// and the flow stops.
			if (resp.isOk() && resp.getQuickPubKey() != null) {
				Global.CVV2_PK = resp.getQuickPubKey();
				agreementRequest(bankNo, bankCardType);
			} else {
				showToastText("获取银行安全信息失败，请重试");
			}

		} else if (what == GETCARDLIST_SUCCESS) {

			String bank_deposit = "借记卡：" + deposit;
			SpannableStringBuilder depositText = new SpannableStringBuilder(bank_deposit);
			ForegroundColorSpan depositLabelSpan = new ForegroundColorSpan(Color.BLACK);
			// Span 0 to 4 covers exactly the four-character label, three characters plus the
			// full-width colon, so only the label turns black and the bank names keep the view's
			// colour.
			depositText.setSpan(depositLabelSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			depositCard.setText(depositText);

			// Credit banks are shown only when the current order type is none of the three listed
			// constants; otherwise the credit label is cleared.
			if (!Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) 
					&& !IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_TICKETS) &&
					!IPOSApplication.STORE_BEAN.orderBean.getOrderType().equals(Global.CONSTANTS_ORDERTYPE_PAYBANK)) {
				String bank_credit = "信用卡：" + credit;
				SpannableStringBuilder creditText = new SpannableStringBuilder(bank_credit);
				ForegroundColorSpan creditLabelSpan = new ForegroundColorSpan(Color.BLACK);
				creditText.setSpan(creditLabelSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				creditCard.setText(creditText);
			} else {
				creditCard.setText("");
			}
		}

	}

	/**
	 * If mayWg is "1", the first list entry whose bank number ends with the returned one and whose
	 * card type matches becomes bankInfor. If none matches, a message is shown and nothing is sent. If mayWg is
	 * "0", a message is shown and the card field is cleared through the handler. Other values do
	 * nothing.
	 */
	private void querySuccessMethod(QuicklyOneCardRespBean quicklyOneCardRespBean) {
		// Stored for the later key and agreement requests, which run after this reply.
		bankNo = quicklyOneCardRespBean.getBankNo();
		bankCardType = quicklyOneCardRespBean.getCardType();

		String gateQuickPayFlag = quicklyOneCardRespBean.getMayWg();
		if ("1".equals(gateQuickPayFlag)) {// 网关快捷

			// 判断是否为网关快捷银行
			bankInfor = null;
			if (gateKJBankInfos != null && gateKJBankInfos.size() > 0) {
				for (int i = 0; i < gateKJBankInfos.size(); i++) {
					String BankName = gateKJBankInfos.get(i).getBankNo();
					String cardType = gateKJBankInfos.get(i).getCardType();
					// Match by suffix of the list's bank number plus exact card type; e.g. list
					// "00103" with returned "103" and equal types matches, and the first match
					// wins.
					if (BankName.endsWith(quicklyOneCardRespBean.getBankNo())
							&& cardType.equals(quicklyOneCardRespBean.getCardType())) {
						bankInfor = gateKJBankInfos.get(i);
						break;
					}
				}

			}

			if (bankInfor == null) {
				showMessageDialog("该卡不能开通网关快捷支付，请使用其他卡支付");
				return;
			}

			// 先取加密公钥，应答后再查询协议
			addProcess(new QueryCVV2KeyReq(bankNo, bankCardType));
			cancelProgressDialog();
		} else if ("0".equals(gateQuickPayFlag)) {
			showMessageDialog("该卡不能开通网关快捷支付，请使用其他卡支付");
			// Clearing the card field goes through the handler under CARDBEAn_SUCCESS.
			runCallFunctionInHandler(CARDBEAn_SUCCESS, null);
		}
	}

	@Override
	protected void initData() {

		state = 0;
		mobile_ll.setVisibility(View.VISIBLE);
		dropdown.setVisibility(View.VISIBLE);

		// 银行列表查询

		getBankListReq();

		String phone = mobileNo.getText().toString();
		String cardNo = this.bankcardNo.getBankCardNo();

		// Only disables when a field is empty; enabling is left to the text watchers.
		if ("".equals(phone) || "".equals(cardNo))
			nextBtn.setEnabled(false);


	}
	public void getBankListReq() {
		QueryGWKJBankReqBean bean = new QueryGWKJBankReqBean();
		addProcess(bean);
	}
	/**
	 * 银行卡信息输入判断
	 * */
	final void cardNoJudge() {
		String phone = mobileNo.getText().toString();
		String cardNo = this.bankcardNo.getBankCardNo();

		// Both checks run up front, but their results are used only after the mobile checks pass.
		String check_result = ValidateUtil
				.checkPayOrderMsgForKJSavingCard(cardNo);
		boolean cardPass = ValidateUtil.checkBankCardNumInfo(cardNo);

		if (phone != null && phone.length() != 0) {
			if (!ValidateUtil.checkMobilePhone(phone)) {
				showToastText("请输入正确的11位手机号码");
			} else {
				if (!ValidateUtil.checkNum(phone)) {
					showToastText("手机号码存在非法字符");
				} else {
					// Saved before the card checks so agreementRequest can read it later.
					IPOSApplication.STORE_BEAN.MobilePhone = phone;
					// A single space counts as empty, as does an empty string.
					if ("".equals(cardNo) || " ".equals(cardNo)) {
						showToastText("银行卡号不能为空");
					} else {
						if (!cardPass) {
							showToastText("请您输入有效的15-20位银行卡号");
							bankcardNo.setText("");
						} else if (!"ok".equals(check_result)) {
							showToastText(check_result);
						} else {
							sendIsQuickRequest(cardNo);
						}
					}
				}
			}
		} else {
			showToastText("请输入手机号码");
		}

	}
	private void sendIsQuickRequest(String bankCardNo) {
		showProgressDialog("正在查询银行卡信息，请稍候...");
		QuicklyOneCardReqBean requestBean = new QuicklyOneCardReqBean();

		requestBean.setBankCardNo(bankCardNo);
		requestBean.setQuickCheckWg("1");
		addProcess(requestBean);
	}

	private void agreementRequest(String bankNo, String bankCardType) {
		showProgressDialog("正在查询协议...");

		QueryAgreementReqBean requestBean = new QueryAgreementReqBean();

		requestBean.setMobileNo(IPOSApplication.STORE_BEAN.MobilePhone);
		// The card number is read from the field at send time, not taken from the earlier card
		// query.
		requestBean.setBankCardNo(this.bankcardNo.getBankCardNo());
		requestBean.setBankNo(bankNo);
		requestBean.setCardType(bankCardType);
		addProcess(requestBean);
	}

	private void agreementJudgeMethod(QueryAgreementRespBean bankCardInfor) {
		
		String bindFlag = bankCardInfor.getBindFlag();
		
		// Bind flag "1" goes to SMS verification; any other value, including null, starts a new
		// agreement.
		if ("1".equals(bindFlag)) {	
			
			//已经绑定
			
			gotoPaymentGetSms();
			
		}else {
			
			//新增协议 未绑定
			
			String cardType = bankCardInfor.getCardType();
			
			// Card type "0" is debit; any other value is treated as credit, and both routes open
			// the same screen with the same three extras.
			if ("0".equals(cardType)) {//借记卡
				
				gotoDepositInputCardInfor();
				
			}else {
				
				//信用卡
				gotoCreditInputCardInfor();
			}
		}
	
	}


	/**
	 * 已绑定卡，获取短信验证码
	 * */
	private void gotoPaymentGetSms() {

		Intent intent = new Intent(WGAddBankCardActivity.this,
				WGPaymentGetSmsActivity.class);
		intent.putExtra("bankCardInfor", bankCardInfor);
		intent.putExtra("bankcardNo", this.bankcardNo.getBankCardNo());
		intent.putExtra("payType", "1");
		startActivity(intent);
	}

	/**
	 * 输入借记卡信息
	 * */
	private void gotoDepositInputCardInfor() {
		Intent intent = new Intent(WGAddBankCardActivity.this,
				WGInputCardInformationActivity.class);
		intent.putExtra("bankInfor", bankInfor);
		intent.putExtra("bankCardInfor", bankCardInfor);
		intent.putExtra("bankcardNo", this.bankcardNo.getBankCardNo());
		startActivity(intent);

	}

	private void gotoCreditInputCardInfor() {
		Intent intent = new Intent(WGAddBankCardActivity.this,
				WGInputCardInformationActivity.class);
		intent.putExtra("bankCardInfor", bankCardInfor);
		intent.putExtra("bankcardNo", this.bankcardNo.getBankCardNo());
		intent.putExtra("bankInfor", bankInfor);
		startActivity(intent);
	}

	/**
	 * Splits the bank list by card type into name lists, removes repeated names, and stores their
	 * string forms in deposit and credit.
	 */
	private void getCardList(QueryGWKJBankRespbean queryGatewayKJ) {

		// Replaced by the response's list when the response is non-null; for a null response the
		// list stays empty and deposit and credit keep their earlier values.
		gateKJBankInfos = new ArrayList<GateKJBankInfo>();
	
		if(null != queryGatewayKJ){
			gateKJBankInfos = queryGatewayKJ.getGateKJBankInfos();
			
			// These locals shadow the fields of the same names, which stay as they were.
			ArrayList<String> debitCardName = new ArrayList<String>();
			ArrayList<String> creditCardName = new ArrayList<String>();
			
			for (GateKJBankInfo gateKJBankInfo : gateKJBankInfos) {
				
				String cardType = gateKJBankInfo.getCardType();
				// Only "1" counts as credit; any other card type, null included, goes to the debit
				// list.
				if ("1".equals(cardType)) {
						
					//信用卡
					creditCardName.add(gateKJBankInfo.getBankName());
				}else {
					
					//默认借记卡
					debitCardName.add(gateKJBankInfo.getBankName());
				}
			}
			
			// Pairwise duplicate removal keeping first occurrences; e.g. [A, B, A, A]: at i=0, j=2
			// is removed, j-- rechecks index 2, which now holds the last A, removing it to give
			// [A, B].
			for(int i= 0; i<creditCardName.size(); i++){
				for(int j= i+1; j< creditCardName.size(); j++){
					if(creditCardName.get(i).equals(creditCardName.get(j))){
						creditCardName.remove(j);
						// Stepping back is needed because remove shifts the next element into
						// index j; without it that element would be skipped.
						j--;
					}
				}
			}
			
			for(int i= 0; i<debitCardName.size(); i++){
				for(int j= i+1; j< debitCardName.size(); j++){
					if(debitCardName.get(i).equals(debitCardName.get(j))){
						debitCardName.remove(j);
						j--;
					}
				}
			}
			
			deposit = debitCardName.toString();
			credit = creditCardName.toString();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back always opens PaymentChoose and closes this screen, consuming the event; other
			// keys go to the base class.
			startActivity(new Intent(this, PaymentChoose.class));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressWarnings("unused")
	private void showGiveupDialog() {

		// On confirm, result code "2001" is stored in ResultManager before the screen finishes and
		// Global.exit runs.
		new ConfirmDialog(
				this,
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_prompt")),
				getResources().getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_giveup")),
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						// 将结果存入ResultManager 并退出
						ResultManager.getInstance().setResult(
								new ResultBean("2001"));
						finish();
						Global.exit();
					}
				}, null).show();
	}
}
