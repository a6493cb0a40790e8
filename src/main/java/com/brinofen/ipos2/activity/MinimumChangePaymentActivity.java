/*
 * Builds the list of payment choices for a minimum-payment flow from the shared state in
 * IPOSApplication.STORE_BEAN. initData adds the account balance when account pay is allowed, then
 * each bound card that passes the flag checks, then an "add bank card" row when any online card
 * option is enabled. buildMinimumPayTypeVo turns each choice into a row with its label, card type,
 * last digits, usable amount and can-pay flag. The can-pay flag depends on the static
 * MinimumPaymentActivity.minimumPayType and, for cards, MinimumPaymentActivity.payBankAGree, so
 * both must be set before this screen builds its rows. The return button only closes the screen.
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.MinimumPayTypeListAdapter;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.YLBankBean;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MinimumChangePaymentActivity extends BaseActivity {
	private Button change_payment_return;
	private TextView change_payment_tips;

	private ListView listViewPayType;
	private List<MinimumPayTypeVo> payTypeList;
	private MinimumPayTypeListAdapter listViewPayTypeAdapter;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_change_choosepayment"));
		change_payment_return = (Button) findViewById(Resource
				.getResourceByName(mIdClass, "change_payment_return"));
		listViewPayType = (ListView) findViewById(Resource.getResourceByName(
				mIdClass, "listViewPayType"));
		change_payment_tips = (TextView) findViewById(Resource
				.getResourceByName(mIdClass, "change_payment_tips"));
	}

	@Override
	protected void addAction() {
		change_payment_return.setOnClickListener(listener);
	}

	@Override
	protected void initData() {
		change_payment_return.setVisibility(View.VISIBLE);
		change_payment_tips.setVisibility(View.GONE);
		// The list is rebuilt each time initData runs, so rows are never duplicated across calls.
		payTypeList = new ArrayList<MinimumPayTypeVo>();
		// 默认列表项目
		// 余额
		if (IPOSApplication.STORE_BEAN.canUseAccountPayFlag) {
			// moneyInAccount is both the amount shown in the label and the cap on the usable
			// amount.
			MinimumPayTypeVo payVoAccount = buildMinimumPayTypeVo(
					Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT,
					IPOSApplication.STORE_BEAN.moneyInAccount, null);
			payTypeList.add(payVoAccount);
		}

		// 已绑定的银行卡
		List<KJRecItem> bandedCardList = IPOSApplication.STORE_BEAN.loginRespBean
				.getKtRecItems();

		// A null or empty card list adds no card rows.
		if (bandedCardList != null && bandedCardList.size() > 0) {
			int bandedCardTotal = bandedCardList.size();
			// Card rows appear only when the pay-way string is non-empty and at least seven
			// characters long.
			if (!"".equals(IPOSApplication.STORE_BEAN.loginRespBean.getPayWay())
					&& IPOSApplication.STORE_BEAN.loginRespBean.getPayWay()
							.length() >= 7) {
				for (int i = 0; i < bandedCardTotal; ++i) { // 已绑定的卡才显示
					KJRecItem bnkRec = bandedCardList.get(i);
					// A card needs both flags to match; after that, only card types "0" and "1"
					// make a row, and any other type is skipped.
					if (Global.CONSTANTS_BANKCARD_YKT.equals(bnkRec.MCAKTFLAG)
							&& Global.CONSTANTS_BANKBANDFLAG_BANDED
									.equals(bnkRec.BINDFLAG)) {
						if ("0".equals(bnkRec.CRDTYPE)) { // 储蓄卡
							MinimumPayTypeVo voCCBDebit = buildMinimumPayTypeVo(
									Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
									0, bnkRec);
							payTypeList.add(voCCBDebit);
						} else if ("1".equals(bnkRec.CRDTYPE)) { // 信用卡
							MinimumPayTypeVo voCCBCredit = buildMinimumPayTypeVo(
									Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD,
									0, bnkRec);
							payTypeList.add(voCCBCredit);
						}
					}
				}
			}
		}

		// 在线银行卡
		if (IPOSApplication.STORE_BEAN.canUsebankPayFlag
				|| IPOSApplication.STORE_BEAN.supportWCYMForCredit
				|| IPOSApplication.STORE_BEAN.supportWCYMForDebit) {

			MinimumPayTypeVo voAddBank = buildMinimumPayTypeVo(
					Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD, 0, null);
			payTypeList.add(voAddBank);
		}
		listViewPayTypeAdapter = new MinimumPayTypeListAdapter(this,
				payTypeList);
		listViewPayType.setAdapter(listViewPayTypeAdapter);
	}

	// 添加一个银行卡的支付按钮
	private void addBankPaytype(KJRecItem bnkRec, YLBankBean bean) {
		// Overwrites the passed record with the bean's data and marks it as bound before adding it
		// as a card row.
		bnkRec.BANKNAME = bean.getCAPCORGNM();
		String bnkno = bean.getCAPCRDNO();
		// Keeps the last four characters, e.g. "6222001234" gives "1234"; a number shorter than
		// four characters makes substring throw.
		bnkRec.BNKNOLAST = bnkno.substring(bnkno.length() - 4, bnkno.length());
		bnkRec.CRDTYPE = bean.getCRDACTYP();
		bnkRec.setCAPCORG(bean.getCAPCORGNM());
		bnkRec.setCAPCRDNO(bean.getCAPCRDNO());
		bnkRec.setBNKMBLNO(bean.getBNKMBLNO());
		bnkRec.setUSRNM(bean.getUSRNM());
		bnkRec.setBNKIDNO(bean.getBNKIDNO());
		bnkRec.setBankPayType("1");
		bnkRec.setBINDFLAG(Global.CONSTANTS_BANKBANDFLAG_BANDED); // 已绑定
		MinimumPayTypeVo voCCBModify = buildMinimumPayTypeVo(
				Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD, 0, bnkRec);
		payTypeList.add(voCCBModify);
	}

	private MinimumPayTypeVo buildMinimumPayTypeVo(String payType, long amount,
			KJRecItem bank) {
		// Every flag starts false, and at most one of them is set to true for a given row.
		boolean hejubaoCanPay = false;
		boolean accountCanPay = false;
		boolean ticketCanPay = false;
		boolean bankCanPay = false;
		MinimumPayTypeVo vo = new MinimumPayTypeVo();
		vo.setPayType(payType);
		vo.setAmount(amount);
		// The payment type already chosen in MinimumPaymentActivity decides which row is payable;
		// e.g. when it is the account type, the account row gets true and every other row gets
		// false.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET
				.equals(MinimumPaymentActivity.minimumPayType)) {
			ticketCanPay = true;
			hejubaoCanPay = false;
			accountCanPay = false;
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT
				.equals(MinimumPaymentActivity.minimumPayType)) {
			hejubaoCanPay = false;
			accountCanPay = true;
			ticketCanPay = false;
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO
				.equals(MinimumPaymentActivity.minimumPayType)) {
			hejubaoCanPay = true;
			accountCanPay = false;
			ticketCanPay = false;
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD
				.equals(MinimumPaymentActivity.minimumPayType)) {
			// In card mode, only a card row whose BNKAGRCD equals payBankAGree becomes payable, so
			// just the previously chosen card is enabled.
			if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(payType)) {
				if (bank != null
						&& bank.BNKAGRCD
								.equals(MinimumPaymentActivity.payBankAGree)) {
					bankCanPay = true;
					accountCanPay = false;
					hejubaoCanPay = false;
					ticketCanPay = false;
				} else {
					bankCanPay = false;
					accountCanPay = false;
					hejubaoCanPay = false;
					ticketCanPay = false;
				}
			}
		} else {
			bankCanPay = false;
			accountCanPay = false;
			hejubaoCanPay = false;
			ticketCanPay = false;
		}

		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(payType)) {
			vo.setPayTypeText("电子劵余额(" + TextUtils.getMoneyAsStr(amount)
					+ "元" + ")");
			vo.setPayBankType("");
			vo.setPayBankNoLast("");
			vo.setCanPayFlag(ticketCanPay);
			if (StreamsUtils.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
					.getUseOrderRat())) { // 获取可用额度
				try {
					// Usable amount is txnAmt times useOrderRat, capped at acAblAmt; e.g. 1000 × 2
					// = 2000, capped at 1500, gives "1500". A parse failure is swallowed and
					// leaves the usable amount unset.
					Long orderAmt = Long
							.parseLong(IPOSApplication.STORE_BEAN.orderBean
									.getTxnAmt())
							* Long.parseLong(IPOSApplication.STORE_BEAN.loginRespBean
									.getUseOrderRat());
					orderAmt = orderAmt >= Long
							.parseLong(IPOSApplication.STORE_BEAN.loginRespBean
									.getAcAblAmt()) ? Long
							.parseLong(IPOSApplication.STORE_BEAN.loginRespBean
									.getAcAblAmt()) : orderAmt;
					vo.setPayCanUseStr(String.valueOf(orderAmt));
				} catch (Exception e) {

				}

			}
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(payType)) {
			vo.setPayTypeText("和包余额(" + TextUtils.getMoneyAsStr(amount) + "元"
					+ ")");
			vo.setPayBankType("");
			vo.setPayBankNoLast("");
			vo.setCanPayFlag(accountCanPay);
			if (StreamsUtils
					.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
							.getAcAblAmt())) { // 获取可用额度
				if (StreamsUtils
						.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
								.getAcAblAmt())) {
					// This parse is not inside a try, so a non-numeric acAblAmt throws here.
					long acAblAmt = Long
							.parseLong((IPOSApplication.STORE_BEAN.loginRespBean
									.getAcAblAmt())); // 账户可用余额

					// Takes the smaller of the available amount and the shown balance; e.g.
					// acAblAmt 800 with amount 500 gives "500".
					acAblAmt = acAblAmt <= amount ? acAblAmt : amount;
					String strTmp = String.valueOf(acAblAmt);
					vo.setPayCanUseStr(strTmp);
				}

			}
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO.equals(payType)) {
			vo.setPayTypeText("和聚宝余额(" + TextUtils.getMoneyAsStr(amount) + "元"
					+ ")");
			if (StreamsUtils
					.isStrNotBlank(IPOSApplication.STORE_BEAN.loginRespBean
							.getAcAblAmt())) { // 获取可用额度
				long acAblAmt = Long
						.parseLong((IPOSApplication.STORE_BEAN.loginRespBean
								.getAcAblAmt())); // 账户可用余额

				// Uses the same cap as the account row, but with the amount passed in for this
				// row.
				acAblAmt = acAblAmt <= amount ? acAblAmt : amount;
				String strTmp = String.valueOf(acAblAmt);
				vo.setPayCanUseStr(strTmp);
			}
			vo.setPayBankType("");
			vo.setPayBankNoLast("");
			vo.setCanPayFlag(hejubaoCanPay);
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(payType)) {
			// Without a bank record, the row keeps only its pay type and amount.
			if (bank != null) {
				vo.setPayBank(bank);
				// Defaults to the credit label; only the debit card-type constant switches it.
				String payBankType = "信用卡";
				if (Global.CONSTANTS_BANKCARD_CARDTYPE_DEBIT
						.equals(bank.CRDTYPE)) {
					payBankType = "储蓄卡";
				}
				vo.setPayTypeText(bank.BANKNAME);
				vo.setPayBankType(payBankType);
				vo.setPayBankNoLast("(尾号" + bank.BNKNOLAST + ")");
				// The usable amount is shown only when the card's ABLAMT is not blank.
				if (StreamsUtils.isStrNotBlank(bank.ABLAMT)) {
					vo.setPayCanUseStr(bank.ABLAMT);
				}
				vo.setCanPayFlag(bankCanPay);
			}
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payType)) {
			// The add-card row never sets a can-pay flag, so it keeps whatever default
			// MinimumPayTypeVo has.
			vo.setPayTypeText("+添加银行卡");
			vo.setPayBankType("");
			vo.setPayBankNoLast("");
		}

		return vo;
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Only the return button is given this listener, so no other id reaches this check.
			if (v.getId() == Resource.getResourceByName(mIdClass,
					"change_payment_return")) {
				finish();
			}

		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private void isExitOrFinish() {

		long orderAmount = Long
				.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt());
		// Since && binds before ||, the dialog shows when account plus ticket and the HeJuBao
		// balance are each below the order amount, or when the card list exists but is empty. E.g.
		// order 1000, account 300, ticket 200 and HeJuBao 900: 500 < 1000 and 900 < 1000, so the
		// dialog shows.
		if ((IPOSApplication.STORE_BEAN.moneyInAccount + IPOSApplication.STORE_BEAN.ticketCanUse < orderAmount)
				&& IPOSApplication.STORE_BEAN.moneyInHeJuBao < orderAmount
				|| (IPOSApplication.STORE_BEAN.loginRespBean
						.getKtRecItems() != null && (IPOSApplication.STORE_BEAN.loginRespBean
						.getKtRecItems().size() == 0))) {
			// 如果余额都不够支付，则返回时弹框提示
			showGiveupDialog();
		} else {
			finish();
		}
	}

	/** 弹出放弃页面 */
	private void showGiveupDialog() {
		// The confirm button records result code "2001", closes this screen and calls
		// Global.exit(); no cancel listener is passed.
		new ConfirmDialog(this, getResources().getString(
				Resource.getResourceByName(mStringClass,
						"authenticationactivity_prompt")), getResources()
				.getString(
						Resource.getResourceByName(mStringClass,
								"authenticationactivity_giveup")),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ResultManager.getInstance()
								.setResult(new ResultBean("2001"));
						finish();
						Global.exit();
					}
				}, null).show();
	}

}
