/*
 * Shows the current order's shop name, amount and number, fetches the bank list from the server
 * and sorts it into a credit list and a debit list that a radio group switches between. initData
 * fills the header from IPOSApplication.appData.orderInfo, reads the amount and PayOrderRequest
 * extras, sets up the adapter and sends the list request. handleResponse splits the reply and
 * posts the credit list through sendMessage, so onMessage updates the adapter. Tapping a bank
 * leads to credit card entry (after a safety info request), debit card entry, or SMS code input,
 * each carrying the same three extras.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.KJBankListAdapter;
import com.brinofen.ipos2.beans.a.BankListRequest;
import com.brinofen.ipos2.beans.a.PayOrderRequest;
import com.brinofen.ipos2.beans.a.SafetyInfoRequest;
import com.brinofen.ipos2.beans.b.BankCard;
import com.brinofen.ipos2.beans.b.BankListResponse;
import com.brinofen.ipos2.beans.b.SafetyInfoResponse;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.sys.StringUtil;
import com.brinofen.ipos2.util.AmountFormatter;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;

import java.util.ArrayList;

public class QueryKJBankListActivity extends BaseActivity {

	/**
	 * Message id taken from the shared counter when the class loads, so it differs from other ids
	 * handed out by that counter.
	 */
	public static final int SAFETY_INFO_REQUEST = nextMessageId++;

	private TextView shopNameText;
	private TextView orderNoText;

	private TextView amountText;
	RadioButton creditRadio;
	RadioButton debitRadio;
	private RadioGroup typeGroup;
	ListView bankListView;
	KJBankListAdapter bankListAdapter;

	/**
	 * Starts true because the list first shown after loading is the credit one.
	 */
	boolean creditSelected = true;
	/**
	 * Both lists stay null until a successful bank list reply arrives.
	 */
	ArrayList<BankCard> creditBanks = null;
	ArrayList<BankCard> debitBanks = null;
	private String moneyNeedToAdd;
	private PayOrderRequest payOrderReq;
	/**
	 * Set on every tap, and read later by startCreditCardFill when the safety info reply comes
	 * back.
	 */
	BankCard selectedBank;

	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResourceId(getApplication(), "layout",
				"activity_bank_list"));
		bankListView = (ListView) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "kjbank_list_listview"));
		typeGroup = (RadioGroup) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "bank_list_banktype"));
		debitRadio = (RadioButton) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "bank_list_debit_confrim"));
		creditRadio = (RadioButton) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "bank_list_credit_confrim"));
		shopNameText = (TextView) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "bank_list_shopName"));
		amountText = (TextView) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "bank_list_payAmout"));
		orderNoText = (TextView) findViewById(ResourceUtil.getResourceId(
				getApplication(), "id", "bank_list_orderNo"));
	}

	@Override
	protected void bindListeners() {

		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectedBank = (BankCard) bankListAdapter.getList()
						.get(position);
				// Routing by payFlag and supportedCardType: with payFlag "2", type "2" goes
				// through safety info to credit entry. Type "3" follows the active radio, and any
				// other type goes to debit entry. For example, payFlag "2" with type "3" while the
				// debit radio is checked opens debit entry. Any payFlag other than "2" opens SMS
				// code input.
				if(selectedBank.payFlag.equals("2")){
					if (selectedBank.supportedCardType.equals("2")) {
						showProgressDialog("正在获取银行安全信息");
	
						// The reply comes back with trade code 801590 and reaches onMessage
						// through SAFETY_INFO_REQUEST, where the credit entry screen is opened.
						sendRequest(new SafetyInfoRequest(selectedBank.bankCode, "1"));
					} else if (selectedBank.supportedCardType.equals("3")) {
						// 首先判断进入信用卡还是储蓄卡界面
						if (creditSelected) {
	
							showProgressDialog("正在获取银行安全信息");
	
							sendRequest(new SafetyInfoRequest(selectedBank.bankCode, "1"));
						} else {
							startDebitCardFill();
						}
					} else {
						startDebitCardFill();
					}
				}else{
					startMsgCodeInput();
				}
			}
		});

		typeGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == debitRadio.getId()) {
							showToast("储蓄卡");
							creditSelected = false;

							if (bankListView != null) {

								// notifyDataSetChanged is needed so the list view redraws with the
								// swapped-in list.
								bankListAdapter.setList(debitBanks);
								bankListAdapter.notifyDataSetChanged();

							}
						
						} else if(checkedId == creditRadio.getId()){
							showToast("信用卡");
							creditSelected = true;

							bankListAdapter.setList(creditBanks);
							bankListAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	protected void initData() {
		shopNameText.setText(IPOSApplication.appData.orderInfo.getShopName());
		// The order amount is parsed as a long, so a non-numeric string throws
		// NumberFormatException.
		amountText.setText("订单金额："
				+ AmountFormatter.format(Long.parseLong(IPOSApplication.appData.orderInfo
						.getOrderAmount())) + "元");
		orderNoText.setText("订单编号：" + IPOSApplication.appData.orderInfo.getOrderNo());
		// These two extras are passed on unchanged to whichever entry screen is opened next.
		moneyNeedToAdd = getIntent().getStringExtra("moneyNeedtoAdd");
		payOrderReq = (PayOrderRequest) getIntent().getSerializableExtra(
				"payOrderReqBean");
		// The adapter must exist before the request is sent, because the reply handler and the
		// radio listener both write into it.
		bankListAdapter = new KJBankListAdapter(this);
		bankListView.setAdapter(bankListAdapter);
		requestBankList();

	}

	private void requestBankList() {
		showProgressDialog("正在获取银行列表...");
		sendRequest(new BankListRequest());
	}

	
	@Override
	public boolean handleResponse(BaseResponse rsp) {
		boolean flag = false;
		hideProgressDialog();
		// 801210 is the bank list reply; its progress dialog was hidden just above.
		if (rsp.getTradeCode().equals("801210")) {
			if (rsp.isSuccess()) {
				BankListResponse recbankListResponse = (BankListResponse) rsp;
				ArrayList<BankCard> cardList = recbankListResponse.getBankList();
				creditBanks = new ArrayList<BankCard>();
				debitBanks = new ArrayList<BankCard>();
				// Sorting rule: with payFlag "0", cardType "1" goes to credit and "0" to debit.
				// Otherwise supportedCardType decides: "2" goes to credit, "1" to debit, and any
				// other non-empty value to both lists. Cards matching none of these are dropped.
				// For example, payFlag "2" with supportedCardType "3" appears in both lists.
				for (BankCard card : cardList) {
					if (card.payFlag.equals("0")) {
						if (card.cardType.equals("1")) {
							creditBanks.add(card);
						} else if (card.cardType.equals("0")) {
							debitBanks.add(card);
						}
					} else {
						// 判断卡类型
						if (StringUtil.isNotEmpty(card.supportedCardType)) {
							if (card.supportedCardType.equals("2")) {
								creditBanks.add(card);
							} else if (card.supportedCardType.equals("1")) {
								debitBanks.add(card);
							} else {
								creditBanks.add(card);
								debitBanks.add(card);
							}
						}

					}
				}
				// With no credit banks, the adapter is left as it was even if debit banks exist;
				// the debit list only shows once the radio is switched.
				if (creditBanks != null && creditBanks.size() > 0) {
					sendMessage(QueryKJBankListActivity.MSG_UPDATE_LIST,
							new Object[] { creditBanks });
				}
				flag = true;
			} else {
				showErrorDialog("获取银行列表失败！");
				flag = true;
			}

		} else {
			// The safety info reply is forwarded to onMessage and still passed to the base
			// handler, whose result is returned.
			if (rsp.getTradeCode().equals("801590")) {
				sendMessage(SAFETY_INFO_REQUEST,
						new Object[] { rsp });
			}
			flag = super.handleResponse(rsp);
		}

		return flag;
	}

	@Override
	public void onMessage(int id, Object[] args) {
		if (id == QueryKJBankListActivity.MSG_UPDATE_LIST) {
			bankListAdapter.setList((ArrayList<BankCard>) args[0]);
			bankListAdapter.notifyDataSetChanged();
		} else if (id == SAFETY_INFO_REQUEST) {
			SafetyInfoResponse r2 = (SafetyInfoResponse) args[0];
			// Only a successful reply that carries safety info opens credit entry; the info is
			// kept in a global field so later screens can reach it.
			if (r2.isSuccess() && r2.getSafetyInfo() != null) {
				Global.bankSafetyInfo = r2.getSafetyInfo();
				startCreditCardFill();
			} else {
				showToast("获取银行安全信息失败，请重试");
			}
		}
	}
	
	private void startCreditCardFill() {
		// The credit and debit paths record the chosen bank id in app-wide data; the SMS path does
		// not.
		IPOSApplication.appData.selectedBankId = selectedBank.bankId;

		Intent intent = new Intent(this, KJCreditCardInfoFillActivity.class);
		intent.putExtra("recItem", selectedBank);
		intent.putExtra("payOrderReqBean", payOrderReq);
		intent.putExtra("moneyNeedtoAdd",moneyNeedToAdd);
		startActivity(intent);

	}
	
	final void startDebitCardFill() {
		IPOSApplication.appData.selectedBankId = selectedBank.bankId;

		Intent intent = new Intent(this, KJDebitCardInfoFillActivity.class);
		intent.putExtra("recItem", selectedBank);
		intent.putExtra("payOrderReqBean", payOrderReq);
		intent.putExtra("moneyNeedtoAdd",moneyNeedToAdd);
		startActivity(intent);

	}

	
	final void startMsgCodeInput(){
		Intent intent = new Intent(this, KJInputMsgCodeActivity.class);
		intent.putExtra("recItem", selectedBank);
		intent.putExtra("payOrderReqBean", payOrderReq);
		intent.putExtra("moneyNeedtoAdd",moneyNeedToAdd);
		startActivity(intent);
	}
}
