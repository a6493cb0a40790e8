/*
 * Collects the cardholder's mobile number, name and ID number, plus CVV2 and expiry for credit
 * cards, then opens the SMS payment screen. initData unpacks the card and bank beans from the
 * launching Intent, fills in known values, and uses the bank's signCVV and signExpdt flags to show
 * or hide the CVV2 and expiry rows. Text watchers call judgEdit so the next button tracks whether
 * the required fields are filled. Pressing next runs getInformationMethod, which validates, writes
 * name and ID back into the card bean, saves the mobile number app-wide and forwards the data to
 * WGPaymentGetSmsActivity.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.dialog.CreditCardCardInfoDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 
 * 网关输入卡信息
 * 
 * */
public class WGInputCardInformationActivity extends BaseActivity {

	private Button nextBtn;
	private TextView cardName, agreement;
	private EditText mobileNo, username, cvv2No, idNo;
	CheckBox agreeCheck;
	/**
	 * Card number from the "bankcardNo" extra, passed on unchanged to the next screen.
	 */
	private String bankCardNo;
	// 银行卡信息,银行信息
	private QueryAgreementRespBean cardInfor;
	/**
	 * Bank bean whose signCVV and signExpdt flags decide which credit-card fields are shown and
	 * how they are sent.
	 */
	private GateKJBankInfo bankInfor;
	private static final String[] MONTHS = { "01", "02", "03", "04", "05", "06",
			"07", "08", "09", "10", "11", "12" };
	/**
	 * Two-digit expiry years; joined after the month they form an MMYY string such as "0327".
	 */
	private static final String[] YEARS = { "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
			"31", "32", "33", "34", "35", "36", "37", "38", "39", "40" };
	private Spinner spinnerMonth, spinnerYear;
	private LinearLayout signExpdt_ll, cvv2_ll;
	/**
	 * For signCVV and signExpdt, "0" means the field is hidden and sent empty, "2" means it is
	 * RSA-encrypted with Global.CVV2_PK, and any other value sends the plain text.
	 */
	private String signCVV, signExpdt, validMonth, validYear;

	private TextView whatIndata, whatCVV2;
	/**
	 * Container for the CVV2 and expiry rows, visible only for credit cards (card type "1").
	 */
	private View includeView;

	@Override
	protected void findViews() {
		// Layout and view ids are resolved by name through Resource, so a renamed layout entry
		// fails here at lookup time.
		setContentView(Resource.getResourceByName(mLayoutClass,
				"activity_credit_inputinfo"));

		cardName = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfo_credit_cardName"));
		mobileNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"inputCardInfo_credit_mobile"));
		username = (EditText) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfo_credit_username"));
		idNo = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"inputCardInfo_credit_idCard"));
		cvv2No = (EditText) findViewById(Resource.getResourceByName(mIdClass,
				"inputCardInfo_include_cvv2"));
		spinnerMonth = (Spinner) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfo_spinner_month"));
		spinnerYear = (Spinner) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfo_spinner_year"));

		agreeCheck = (CheckBox) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfo_check"));
		agreement = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfo_agreement"));

		whatIndata = (TextView) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfor_whatIndata"));
		whatCVV2 = (TextView) findViewById(Resource.getResourceByName(mIdClass,
				"inputCardInfor_whatcvv2"));
		cvv2_ll = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfor_include_cvv2_ll"));
		includeView = findViewById(Resource.getResourceByName(mIdClass,
				"inputCardInfor_include"));
		signExpdt_ll = (LinearLayout) findViewById(Resource.getResourceByName(
				mIdClass, "inputCardInfor_include_signExpdt"));
		nextBtn = (Button) findViewById(Resource.getResourceByName(mIdClass,
				"inputCardInfo_nextBtn"));
	}

	@Override
	protected void addAction() {
		// The button only triggers getInformationMethod; whether it can be pressed is decided by
		// judgEdit and initData.
		nextBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				getInformationMethod();
			}
		});

		// All four field watchers run judgEdit after each edit so the button state follows the
		// current text.
		mobileNo.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				judgEdit();
			}
		});

		username.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				judgEdit();
			}
		});

		cvv2No.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				judgEdit();
			}
		});

		idNo.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				judgEdit();
			}
		});

		agreeCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The flag starts as true, so unchecking the box is what blocks
						// submission; the drawable swap mirrors the state.
						if (isChecked == true) {
							isSelectAgreenProtol = true;
							agreeCheck
									.setButtonDrawable(getResources()
											.getDrawable(
													Resource.getResourceByName(
															mDrawableClass,
															"select_but_30px_1")));
						} else {
							isSelectAgreenProtol = false;
							agreeCheck
									.setButtonDrawable(getResources()
											.getDrawable(
													Resource.getResourceByName(
															mDrawableClass,
															"select_but_30px_2")));
						}
					}
				});

		agreement.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Only shows the agreement text; it does not change isSelectAgreenProtol.
				Intent intent = new Intent(
						WGInputCardInformationActivity.this,
						KJSeeAgreementActivity.class);
				startActivity(intent);
			}
		});

		whatIndata.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				new CreditCardCardInfoDialog(
						WGInputCardInformationActivity.this, "什么是有效期?",
						"信用卡有效年月：\n位于您的信用卡卡号下方的有效截止日期",
						Resource.getResourceByName(mDrawableClass,
								"creditcard_valid_date")).show();
			}
		});

		whatCVV2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				new CreditCardCardInfoDialog(
						WGInputCardInformationActivity.this, "什么是卡背面三位数字?",
						"信用卡卡片背面末三位数：\n位于您的信用卡片背面签名栏的7位数字的后3位",
						Resource.getResourceByName(mDrawableClass,
								"creditcard_cvv2")).show();
			}
		});
	}

	/**
	 * Enables next only when mobile is exactly 11 characters, name is non-empty and ID is 15 or 18
	 * characters. For example, a 10-digit mobile disables it. Credit cards also need CVV2 unless
	 * signCVV is "0". Reads cardInfor, so it depends on initData having set it.
	 */
	final void judgEdit() {
		String mobile = mobileNo.getText().toString();
		String userName = username.getText().toString();
		String cvv2 = cvv2No.getText().toString();
		String id = idNo.getText().toString();
		if ("1".equals(cardInfor.getCardType())) {
			// A null signCVV falls to the branch that requires CVV2.
			if (signCVV != null && signCVV.equals("0")) {
				if (!"".equals(mobile) && !"".equals(userName)
						&& !"".equals(id) && mobileNo.length() == 11
						&& (id.length() == 18 || id.length() == 15)) {
					nextBtn.setEnabled(true);
				} else {
					nextBtn.setEnabled(false);
				}
			} else {
				if (!"".equals(mobile) && !"".equals(userName)
						&& !"".equals(id) && mobileNo.length() == 11
						&& !"".equals(cvv2)
						&& (id.length() == 18 || id.length() == 15)) {
					nextBtn.setEnabled(true);
				} else {
					nextBtn.setEnabled(false);
				}

			}

		} else {
			// Debit cards hide the CVV2/expiry block again on every edit.
			includeView.setVisibility(View.GONE);
			if (!"".equals(mobile) && !"".equals(userName) && !"".equals(id)
					&& mobileNo.length() == 11
					&& (id.length() == 18 || id.length() == 15)) {
				nextBtn.setEnabled(true);
			} else {
				nextBtn.setEnabled(false);
			}
		}

	}

	@Override
	protected void initData() {
		// Assumes the launcher supplied extras; a missing bundle or card bean stops here with an
		// exception.
		cardInfor = (QueryAgreementRespBean) getIntent().getExtras().get(
				"bankCardInfor");
		bankCardNo = getIntent().getExtras().getString("bankcardNo");
		bankInfor = (GateKJBankInfo) getIntent().getExtras().get("bankInfor");

		if ("1".equals(cardInfor.getCardType())) {
			// Label appended to the bank name in the header, e.g. "Bank(信用卡)".
			name = "信用卡";
		} else {
			name = "储蓄卡";
		}

		cardName.setText(cardInfor.getBankName() + "(" + name + ")");
		// The store bean holds the last number accepted by getInformationMethod, so a later visit
		// starts with it filled in.
		if (IPOSApplication.STORE_BEAN.MobilePhone != null) {
			mobileNo.setText(IPOSApplication.STORE_BEAN.MobilePhone);
		} else {
			mobileNo.setText("");
		}

		if (cardInfor.getUserName() != null) {
			username.setText(cardInfor.getUserName());
		} else {
			username.setText("");
		}
		if (cardInfor.getIdNo() != null) {
			idNo.setText(cardInfor.getIdNo());
		} else {
			idNo.setText("");
		}

		String mobile = mobileNo.getText().toString();
		String userName = username.getText().toString();
		String cvv2 = cvv2No.getText().toString();
		String id = idNo.getText().toString();

		// This first enabling check only tests for non-empty text, not the length rules judgEdit
		// applies, so filled-in values can enable the button before any edit.
		if ("1".equals(cardInfor.getCardType())) {
			includeView.setVisibility(View.VISIBLE);
			signCVV = bankInfor.getSignCVV();
			signExpdt = bankInfor.getSignExpdt();

			// A null or non-"0" signExpdt keeps the expiry row and its help link visible.
			if (signExpdt != null && signExpdt.equals("0")) {
				signExpdt_ll.setVisibility(View.GONE);
				whatIndata.setVisibility(View.GONE);
			} else {
				signExpdt_ll.setVisibility(View.VISIBLE);
				whatIndata.setVisibility(View.VISIBLE);
			}

			if (signCVV != null && signCVV.equals("0")) {
				cvv2_ll.setVisibility(View.GONE);
				whatCVV2.setVisibility(View.GONE);

				if (!mobile.equals("") && !userName.equals("")
						&& !id.equals("")) {
					nextBtn.setEnabled(true);
				} else {
					nextBtn.setEnabled(false);
				}
			} else {
				cvv2_ll.setVisibility(View.VISIBLE);
				whatCVV2.setVisibility(View.VISIBLE);
				if (!mobile.equals("") && !userName.equals("")
						&& !id.equals("") && !cvv2.equals("")) {
					nextBtn.setEnabled(true);
				} else {
					nextBtn.setEnabled(false);
				}
			}
		} else {
			includeView.setVisibility(View.GONE);
			if (!mobile.equals("") && !userName.equals("")
					&& !id.equals("")) {
				nextBtn.setEnabled(true);
			} else {
				nextBtn.setEnabled(false);
			}
		}

		// Spinners begin on their first entries, "01" and "14", until the user picks others.
		ArrayAdapter<String> monthList = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, MONTHS);
		monthList
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerMonth.setAdapter(monthList);

		ArrayAdapter<String> yearList = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, YEARS);
		yearList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerYear.setAdapter(yearList);
	}

	boolean isSelectAgreenProtol = true;

	private String name = "";

	/**
	 * 获得填写的信息
	 */
	final void getInformationMethod() {

		String mobile = mobileNo.getText().toString();
		String userName = username.getText().toString();
		String id = idNo.getText().toString();

		if (cardInfor.getIdNo() != null) {
			// A known ID from the card bean replaces the typed text, while the blank check below
			// still inspects the field.
			id = cardInfor.getIdNo();
		}

		if (mobile == null || mobile.length() == 0) {
			showToastText("请输入手机号码");
			return;
		} else if (ValidateUtil.checkMobilePhone(mobile) == false) {
			showToastText("请输入正确的11位手机号码");
			return;
		} else if (ValidateUtil.checkNum(mobile) == true) {
			IPOSApplication.STORE_BEAN.MobilePhone = mobile;
		} else {
			showToastText("手机号码存在非法字符");
			return;
		}

		// Rejects an empty name or a name that is exactly one space.
		if ("".equals(userName) || " ".equals(userName)) {
			showToastText("请输入真实姓名");
			return;
		} else {
			cardInfor.setUserName(userName);
		}

		if (!StreamsUtils.isStrNotBlank(getTextFromEditText((idNo)))) {
			showToastText("请输入身份证号码");
			return;
		} else {
			// Writes into the same bean instance that is then put into the next Intent.
			cardInfor.setIdNo(id);
		}

		if (isSelectAgreenProtol == false) {
			showToastText(getResources().getString(
					Resource.getResourceByName(mStringClass,
							"common_agreement_content")));
			return;
		}

		if ("1".equals(cardInfor.getCardType())) {
			String cvv2 = cvv2No.getText().toString();
			validMonth = spinnerMonth.getSelectedItem().toString();
			validYear = spinnerYear.getSelectedItem().toString();
			// Month then year, e.g. "03" + "27" gives "0327".
			String validDate = validMonth + validYear;
			// With signCVV "2" an empty or single-space CVV2 is refused; any other non-"0" value,
			// including null, sends the typed CVV2 unencrypted and possibly empty.
			if (signCVV != null && signCVV.equals("2")) {
				if (!"".equals(cvv2) && !" ".equals(cvv2)) {
					cvv2 = Global.BRINOFEN_RSA.encryptLoginPwd(cvv2, Global.CVV2_PK);
				} else {
					showToastText("请输入CVV2");
					return;
				}
			} else if (signCVV != null && signCVV.equals("0")) {
				cvv2 = "";
			}
			// No emptiness check here because the spinners always supply a month and year.
			if (signExpdt != null && signExpdt.equals("2")) {
				validDate = Global.BRINOFEN_RSA.encryptLoginPwd(validDate, Global.CVV2_PK);
			} else if (signExpdt != null && signExpdt.equals("0")) {
				validDate = "";
			}

			gotoCreditPay(cvv2, validDate);
		} else {
			gotoDepositPay();
		}

	}

	private void gotoDepositPay() {
		// The debit path sends no CVV2 or expDate extras; payType is "1" on both paths.
		Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
		intent.putExtra("bankCardInfor", cardInfor);
		intent.putExtra("bankcardNo", bankCardNo);
		intent.putExtra("payType", "1");
		startActivity(intent);
	}

	private void gotoCreditPay(String cvv2, String validDate) {
		// Carries the CVV2 and expiry values already prepared by getInformationMethod: empty,
		// plain or encrypted, according to the bank flags.
		Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
		intent.putExtra("bankCardInfor", cardInfor);
		intent.putExtra("bankcardNo", bankCardNo);
		intent.putExtra("CVV2", cvv2);
		intent.putExtra("expDate", validDate);
		intent.putExtra("payType", "1");
		startActivity(intent);
	}

}
