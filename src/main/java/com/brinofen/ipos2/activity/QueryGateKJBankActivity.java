/*
 * Lets the user pick a bank for card payment. It requests the bank list while listeners are bound,
 * splits the reply by card type into credit (type "1") and debit lists, shows credit banks first
 * and swaps lists when the radio group changes. Choosing a debit bank goes straight to card-number
 * entry. Choosing a credit bank first requests safety info, whose reply is posted back as a
 * message, stored in Global.safetyInfo and then leads to the same card-number screen. The chosen
 * bank is kept in a field across that round trip.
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
import com.brinofen.ipos2.adapter.GWKJBankListAdapter;
import com.brinofen.ipos2.beans.BankItem;
import com.brinofen.ipos2.beans.request.BankListRequest;
import com.brinofen.ipos2.beans.request.SafetyInfoRequest;
import com.brinofen.ipos2.beans.response.BankListResponse;
import com.brinofen.ipos2.beans.response.SafetyInfoResponse;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.AmountUtil;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;

import java.util.ArrayList;

public class QueryGateKJBankActivity extends BaseActivity{

	RadioButton debitRadio;
	RadioButton creditRadio;
	
	/**
	 * Set on item click and read by gotoCardNoFill, including after the asynchronous safety-info
	 * reply.
	 */
	BankItem selectedBank;
	ArrayList<BankItem> creditBanks = null;// 信用卡
    ArrayList<BankItem> debitBanks = null;// 储蓄卡
	GWKJBankListAdapter bankAdapter;

	/**
     * 查询安全信息MSG
     */
    public static final int MSG_SECURITY_INFO = messageCounter++;

	private TextView shopNameView;
	private TextView payAmountView;
	private TextView orderNoView;

	/** 支付银行卡列表 */
	ListView bankListView;
	/** 卡类型 */
	private RadioGroup bankTypeGroup;

	@Override
	protected void initViews() {
		
		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_bank_list"));
		
		bankListView = (ListView) findViewById(ResourceUtil.getResId(getApplication(), "id", "kjbank_list_listview"));
		bankTypeGroup = (RadioGroup) findViewById(ResourceUtil.getResId(getApplication(), "id", "bank_list_banktype"));
		debitRadio = (RadioButton) findViewById(ResourceUtil.getResId(getApplication(), "id", "bank_list_debit_confrim"));
		creditRadio = (RadioButton) findViewById(ResourceUtil.getResId(getApplication(), "id", "bank_list_credit_confrim"));
		
		shopNameView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "bank_list_shopName"));
		payAmountView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "bank_list_payAmout"));
		orderNoView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "bank_list_orderNo"));
	}

	@Override
	public void handleMessage(int what, Object[] objs) {
		
		if (what == BaseActivity.MSG_REFRESH_LIST) {
			
			// The posted list replaces the adapter's data and the view is redrawn; this runs from
			// a message, not directly inside handleResponse.
			bankAdapter.setBankList((ArrayList<BankItem>) objs[0]);
			bankAdapter.notifyDataSetChanged();
			
		} else if(what == MSG_SECURITY_INFO) {
			
			SafetyInfoResponse response = (SafetyInfoResponse)objs[0];
			// Needs both success and a non-null safety info; otherwise a toast asks for a retry
			// and the selected bank stays set, so tapping a bank again sends a new request.
			if(response.isSuccess() && response.getSafetyInfo() != null) {

				Global.safetyInfo = response.getSafetyInfo();
				gotoCardNoFill();
			}
			else {
				showToast("获取银行安全信息失败，请重试");
			}

		}
	}

	@Override
	public boolean handleResponse(BaseResponse response) {
		// Every response hides the progress dialog first, whichever request it answers.
		hideProgressDialog();

		if (response.getFunctionCode().equals("801220")) {
			
			if(response.isSuccess()) { // 查询正常
				
				ArrayList<BankItem> bankLists = ((BankListResponse)response).getBankList();
				creditBanks = new ArrayList<BankItem>();
	            debitBanks = new ArrayList<BankItem>();
	            
	            // Any card type other than "1" counts as debit; for example types 1, 2, 1 give two
	            // credit banks and one debit bank.
	            for (BankItem bank : bankLists) {
	            	if (bank.getCardType().equals("1")) {
	            		creditBanks.add(bank);
					} else {
						debitBanks.add(bank);
					}
				}
	            
	            // 查询成功进行UI更新
	            if(creditBanks != null && creditBanks.size() > 0) {
	            	// Only a non-empty credit list is posted; the debit list appears only when the
	            	// debit radio is checked.
	            	postMessage(QueryGateKJBankActivity.MSG_REFRESH_LIST, new Object[]{creditBanks});
	            }
	            
			} else { // 查询错误
				
				showAlert("获取银行列表失败！");
			}
			return true;
		} else if (response.getFunctionCode().equals("801590")) {
			
			// The safety-info reply is passed as the message payload, and the method then goes on
			// to the base handler and returns its result.
			postMessage(MSG_SECURITY_INFO, new Object[]{response});
        }
		
		return super.handleResponse(response);
		
	}

	@Override
	protected void bindListeners() {
		
		// The request goes out while listeners are bound; the refresh message it leads to uses
		// bankAdapter, which initData creates.
		queryBankList();
		bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// The position indexes the adapter's current list, so the bank comes from
				// whichever card type is showing.
				selectedBank = ((BankItem) bankAdapter.getBankList().get(position));
				if(selectedBank.getCardType().equals("1")) {// 信用卡
					
					showProgressDialog("正在获取银行安全信息");
					sendRequest(new SafetyInfoRequest(selectedBank.getBankNo(), selectedBank.getCardType()));
				}
				else { // 储蓄卡
					
					gotoCardNoFill();
				}
				
			}
			
		});
		
		bankTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				if (checkId == debitRadio.getId()) {
					
					showToast("储蓄卡");
					if(bankListView != null) {
						bankAdapter.setBankList(debitBanks);
						bankAdapter.notifyDataSetChanged();
					}
					
				} else if (checkId == creditRadio.getId()) { // 信用卡
					
					showToast("信用卡");
					bankAdapter.setBankList(creditBanks);
					bankAdapter.notifyDataSetChanged();
				}
			}
		});

	}

	@Override
	protected void initData() {
		
		shopNameView.setText(IPOSApplication.appData.orderInfo.getShopName());
		payAmountView.setText("订单金额：" + AmountUtil.format(Long.parseLong(IPOSApplication.appData.orderInfo.getAmount())) + "元");
		orderNoView.setText("订单编号：" + IPOSApplication.appData.orderInfo.getOrderNo());
		bankAdapter = new GWKJBankListAdapter(this);
		bankListView.setAdapter(bankAdapter);
	}

	public void queryBankList() {
		showProgressDialog("正在获取银行列表...");
		BankListRequest query = new BankListRequest();
		sendRequest(query);
		
	}

	public void gotoCardNoFill() {
		
		// Requires selectedBank to be set. Its logo URL goes to shared appData, and the other
		// fields travel as intent extras under the literal keys below.
		String bankName = selectedBank.getBankName();
		String bankNo = selectedBank.getBankNo();
		String cardType = selectedBank.getCardType();
		String signFlag = selectedBank.getSignFlag();
		String signCvv = selectedBank.getSignCvv();
		String signExpdt = selectedBank.getSignExpdt();
		
		IPOSApplication.appData.bankLogoUrl = selectedBank.getLogoUrl();
        
		final Intent intent = new Intent(this, GWCardNoFillActivity.class);

		intent.putExtra("signCVV", signCvv);
		intent.putExtra("signExpdt", signExpdt);
		intent.putExtra("bankName", bankName);
		intent.putExtra("bankNo", bankNo);
		intent.putExtra("cardType", cardType);
		intent.putExtra("signFlag", signFlag);

		startActivity(intent);
	}

}
