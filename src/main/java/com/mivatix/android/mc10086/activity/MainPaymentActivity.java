/*
 * Runs a phone-fee payment screen. Once the user is logged in, it queries the account's
 * payable-fee data through BusinessManager and shows the account type and either the balance or
 * the amount due. The user can then pick or type an amount and pay for the logged-in number or
 * another number, or pay with a card password. onCreate binds every view, registers this activity
 * as the click listener and one shared PaymentCheckedChangeListener on three radio groups.
 * onResume re-reads the login flag and either re-queries, redisplays cached data, or clears the
 * page. onClick sends message code 4 to uiHandler, and dispatchUiMessage acts on codes 1 to 4.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.DateUtil;
import com.android.common.sdk.tools.MyLog;
import com.android.common.sdk.tools.SystemUtils;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.BehaviorBean;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.feepayable.FeepayableInfoBean;
import com.mivatix.android.userdef.feepayable.FeepayableRetDataBean;
import com.mivatix.android.userdef.paybyphoneorcard.PayCostInfoBean;
import com.lanviza.lib.tools.DisplayUtil;

import java.util.HashMap;

public class MainPaymentActivity extends BaseTabActivity implements
		View.OnClickListener {

	private TextView userTypeText = null;
	private TextView balanceText = null;

	private Button payButton = null;
	Button amount30Button = null;
	Button amount50Button = null;
	Button amount100Button = null;
	Button amount200Button = null;
	private Button cardPayButton = null;

	EditText amountEdit = null;
	/**
	 * Preset amount currently highlighted; 0 means none. selectAmount uses it to toggle a preset
	 * off when it is tapped a second time.
	 */
	private int selectedAmount = 0;

	private TextView typeLabelText = null;
	private TextView phoneNumText = null;

	/**
	 * Last payable-fee result, null until onFeepayableLoaded stores one. showPaymentInfo and the
	 * own-number radio case read it without a null check.
	 */
	FeepayableRetDataBean feepayableData = null;

	RelativeLayout contentLayout = null;

	PaymentHandler uiHandler = null;
	/**
	 * Copy of the result's type code, set in showPaymentInfo. Null or empty means no result has
	 * been shown yet, which makes onResume and the radio listener call queryFeepayableInfo.
	 */
	String userType = null;
	/**
	 * Kept so showPaymentInfo can detach the previous watcher before attaching a new one;
	 * otherwise each refresh would stack another watcher on amountEdit.
	 */
	private FeeAmountTextWatcher feeAmountWatcher = null;
	// 取得上下文。
	protected Context context = null;

	private RadioGroup payerGroup = null;
	RadioButton selfPayRadio = null;
	RadioButton otherPayRadio = null;

	private RadioGroup phoneSourceGroup = null;
	RadioButton loginPhoneRadio = null;
	RadioButton inputPhoneRadio = null;

	View selfPanel = null;
	View otherPanel = null;
	EditText phoneEdit = null;
	private EditText otherPhoneEdit = null;
	EditText cardPwdEdit = null;
	/**
	 * Static, so it outlives this instance; onResume copies it back into cardPwdEdit whenever it
	 * is non-empty.
	 */
	public static String cardPwdCache = null;
	TextView contactPickButton = null;
	/**
	 * Cleared by onActivityResult so the onResume that follows a return from the contact picker
	 * skips one re-query and keeps the chosen radios and fields.
	 */
	boolean shouldRefresh = true;
	// 选择联系人后填入的输入框："0" 为 otherPhoneEdit，"1" 为 phoneEdit
	String contactTarget = "0";

	private RadioGroup payNumberGroup = null;
	RadioButton ownNumberRadio = null;
	RadioButton otherNumberRadio = null;

	LinearLayout ownNumberLayout = null;
	LinearLayout otherNumberLayout = null;

	private TextView historyLinkTop = null;
	private TextView historyLinkBottom = null;
	private TextView otherContactPickButton = null;

	TextView loginPhoneText = null;
	private ScrollView mainScrollView;
	private ScrollView phoneScrollView;

	/**
	 * Always resizes the right title button; it queries only when logged in, passing queryCallBack
	 * to receive the result.
	 */
	final void queryFeepayableInfo() {
		RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) btnRight_rel
				.getLayoutParams();
		float density = DisplayUtil.getDisplayMetrics(this).density;
		// Base width is 65 dp, 55 on screens below density 1.0 and 75 above 1.5.
		float f = 65f;

		if (density < 1.0f) {
			f = 55f;
		} else if (density > 1.5f) {
			f = 75f;
		}
		// Density 1.5 gives 65 × 1.5 = 97.5, cast to 97 px; density 2.0 gives 75 × 2 = 150 px.
		rl_lp.width = (int) (f * density);
		btnRight_rel.setLayoutParams(rl_lp);
		MyLog.log();
		// When logged out nothing is queried and the page keeps whatever it shows.
		if (islogin) {
			user_phoneNum = preferences.getString("phone_number", "");
			phoneNumText.setText(user_phoneNum);
			FeepayableInfoBean feepayableInfo = new FeepayableInfoBean();
			feepayableInfo.setPhoneNum(user_phoneNum);
			feepayableInfo.setCodeValue(4701);
			feepayableInfo.setProvince_code(provinceid);
			feepayableInfo.setCity_code(loc_city);
			BusinessManager.getInstance().executeInterface(context,
					MainPaymentActivity.class, feepayableInfo, queryCallBack);
		}
	}

	/**
	 * Toggles a preset. Tapping 50 writes "50" and highlights that button; tapping 50 again sets
	 * selectedAmount to 0, empties the field and resets all four backgrounds.
	 */
	private void selectAmount(int amount) {
		if (selectedAmount == amount) {
			selectedAmount = 0;
			amountEdit.setText("");
			amount30Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount50Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount100Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount200Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
		} else {
			amountEdit.setText(amount + "");
			// Puts the cursor after the written amount so further typing appends to it.
			amountEdit.setSelection(amountEdit.getText().toString().length());
			highlightAmount(amount);
			selectedAmount = amount;
		}
	}

	// 根据选中的单选按钮更新各组按钮的文字颜色
	static void updateRadioTextColors(MainPaymentActivity activity, int checkedId) {
		// The checked radio of each pair gets the highlight colour: blue against the text colour
		// for the payer group, white against grey for the other two groups. Unknown ids change
		// nothing.
		switch (checkedId) {
		case R.id.payment_my:
			activity.selfPayRadio.setTextColor(activity.getResources()
					.getColor(R.color.blue));
			activity.otherPayRadio.setTextColor(activity.getResources()
					.getColor(R.color.text));
			break;
		case R.id.payment_him:
			activity.selfPayRadio.setTextColor(activity.getResources()
					.getColor(R.color.text));
			activity.otherPayRadio.setTextColor(activity.getResources()
					.getColor(R.color.blue));
			break;
		case R.id.payment_phone_login_radio:
			activity.loginPhoneRadio.setTextColor(activity.getResources()
					.getColor(R.color.white));
			activity.inputPhoneRadio.setTextColor(activity.getResources()
					.getColor(R.color.grey));
			break;
		case R.id.payment_phone_input:
			activity.loginPhoneRadio.setTextColor(activity.getResources()
					.getColor(R.color.grey));
			activity.inputPhoneRadio.setTextColor(activity.getResources()
					.getColor(R.color.white));
			break;
		case R.id.payment_own_number:
			activity.ownNumberRadio.setTextColor(activity.getResources()
					.getColor(R.color.white));
			activity.otherNumberRadio.setTextColor(activity.getResources()
					.getColor(R.color.grey));
			break;
		case R.id.payment_other_number:
			activity.ownNumberRadio.setTextColor(activity.getResources()
					.getColor(R.color.grey));
			activity.otherNumberRadio.setTextColor(activity.getResources()
					.getColor(R.color.white));
			break;
		default:
			break;
		}
	}

	// 查询结果返回后保存数据并刷新页面
	static void onFeepayableLoaded(MainPaymentActivity activity, NormalRetDataBean bean) {
		// The bean is stored even when null, which drops any earlier result; the page is refreshed
		// only for a non-null one.
		activity.feepayableData = (FeepayableRetDataBean) bean;
		if (activity.feepayableData != null) {
			activity.showPaymentInfo();
		}
	}

	/**
	 * Requires feepayableData to be non-null. Both scroll views are reset to the top before the
	 * fields are filled.
	 */
	final void showPaymentInfo() {

		mainScrollView.scrollTo(0, 0);
		phoneScrollView.scrollTo(0, 0);
		String type = feepayableData.getType();
		// Type "01" selects the pre_fee label and any other non-empty type selects aft_fee. A null
		// or empty type leaves the label unchanged.
		if (type != null && type.length() != 0) {
			// ---------为Type赋值-------------------------
			if ("01".equals(type))
				typeLabelText
						.setText(getResources().getString(R.string.pre_fee));
			else
				typeLabelText
						.setText(getResources().getString(R.string.aft_fee));
		}

		phoneNumText.setText(user_phoneNum);
		// ----------为UserType赋值-------------------------------
		userType = feepayableData.getType();

		// Only "01" and "02" have labels; any other code maps to null for userTypeText.
		HashMap<String, String> types = new HashMap<String, String>();

		types.put("01", "预付费用户");
		types.put("02", "后付费用户");
		userTypeText.setText(types.get(userType));

		// For type "02" the balance line shows the amount due. If the amount due is "35.20" and
		// the own number is selected, the amount field is pre-filled with "35.20"; an amount of
		// "0.00" is never pre-filled. Every other type empties the field and shows the balance
		// instead.
		if ("02".equals(userType)) {
			if (!"0.00".equals(feepayableData.getPayamount())
					&& ownNumberRadio.isChecked()) {
				amountEdit.setText(feepayableData.getPayamount());
			}
			balanceText.setText(feepayableData.getPayamount()
					+ getResources().getString(R.string.yuan));
		} else {

			amountEdit.setText("");
			balanceText.setText(feepayableData.getBalance()
					+ getResources().getString(R.string.yuan));
		}
		// The new watcher is attached after the text above is set, so it never sees the pre-fill,
		// and only one FeeAmountTextWatcher stays attached per call.
		if (feeAmountWatcher != null) {
			amountEdit.removeTextChangedListener(feeAmountWatcher);
		}
		feeAmountWatcher = new FeeAmountTextWatcher(this);
		amountEdit.addTextChangedListener(feeAmountWatcher);
	}

	/**
	 * Gives the selected background to the matching preset only. Amounts other than 30, 50, 100
	 * and 200 leave every background unchanged.
	 */
	final void highlightAmount(int amount) {
		switch (amount) {
		case 30:
			amount30Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background_select));
			amount50Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount100Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount200Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			break;
		case 50:
			amount30Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount50Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background_select));
			amount100Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount200Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			break;
		case 100:
			amount30Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount50Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount100Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background_select));
			amount200Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			break;
		case 200:
			amount30Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount50Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount100Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background));
			amount200Button
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_button_background_select));
			break;
		}
	}

	// 根据选中的单选按钮切换对应的面板与输入框
	static void updatePaymentPanels(MainPaymentActivity activity, int checkedId) {
		// Any radio change, in any of the three groups, first empties the card password field.
		activity.cardPwdEdit.setText("");
		// The self panel is the same view as phoneScrollView. Choosing the other payer pre-fills
		// phoneEdit with the logged-in number.
		if (checkedId == R.id.payment_my) {
			activity.selfPanel.setVisibility(View.VISIBLE);
			activity.otherPanel.setVisibility(View.GONE);
		} else if (checkedId == R.id.payment_him) {
			activity.selfPanel.setVisibility(View.GONE);
			activity.otherPanel.setVisibility(View.VISIBLE);
			activity.phoneEdit.setText(activity.user_phoneNum);
		} else if (checkedId == R.id.payment_phone_login_radio) {
			// With the login-number source, the number is shown read-only and also copied into the
			// disabled phoneEdit, because card payment reads phoneEdit. The picker button is
			// hidden even when logged out.
			if (activity.islogin) {
				activity.loginPhoneText.setVisibility(View.VISIBLE);
				activity.phoneEdit.setVisibility(View.GONE);
				activity.loginPhoneText.setText(activity.user_phoneNum);
				activity.phoneEdit.setText(activity.user_phoneNum);
				activity.phoneEdit.setEnabled(false);
			}
			activity.contactPickButton.setVisibility(View.GONE);
		} else if (checkedId == R.id.payment_phone_input) {
			// Manual entry empties and re-enables phoneEdit and shows the contact picker button.
			activity.loginPhoneText.setVisibility(View.GONE);
			activity.phoneEdit.setVisibility(View.VISIBLE);
			activity.phoneEdit.setText(null);
			activity.contactPickButton.setVisibility(View.VISIBLE);
			activity.phoneEdit.setEnabled(true);
		} else if (checkedId == R.id.payment_own_number) {
			// The own-number and other-number rows are mutually exclusive.
			activity.ownNumberLayout.setVisibility(View.VISIBLE);
			activity.otherNumberLayout.setVisibility(View.GONE);
		} else if (checkedId == R.id.payment_other_number) {
			activity.ownNumberLayout.setVisibility(View.GONE);
			activity.otherNumberLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Set for every request and result, so the next onResume skips its re-query once.
		shouldRefresh = false;
		switch (requestCode) {
		case (0):
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				// Request code 0 is the contact picker started from onClick. HAS_PHONE_NUMBER is
				// read as text and only "1" counts as having numbers.
				Cursor c = this.managedQuery(contactData, null, null, null, null);
				if (c.moveToFirst()) {
					String phoneNum = c.getString(c
							.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					String contactId = c.getString(c
							.getColumnIndex(ContactsContract.Contacts._ID));
					boolean isHave = Boolean.parseBoolean(phoneNum
							.equalsIgnoreCase("1") ? "true" : "false");
					if (isHave) {
						Cursor phones= getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = " + contactId, null, null);
						// Each phone row of the contact is written into the same field, so the
						// field ends up holding the last row's number.
						while (phones.moveToNext()) {
							String contact=phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							if (contact!=null&&!"".equals(contact)) {
								// Spaces are removed, then only the last 11 characters are kept:
								// "+86 100 0000 0000" becomes "+8610000000000" (14 characters),
								// then "10000000000".
								contact=contact.toString().replaceAll(" ", "");
								if (contact.length()>11) {
									contact=contact.substring(contact.length()-11);
								}
							}
							// contactTarget is set by the payer radio: "0" fills the other-number
							// field and "1" fills phoneEdit.
							if (contactTarget.equals("0")) {
								otherPhoneEdit.setText(contact);
							}else if(contactTarget.equals("1")){
								phoneEdit.setText(contact);
							}
						}
						phones.close();
					}
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// ============================点击事件=====================================
	@Override
	public void onClick(View arg0) {
		boolean flag;
		switch (arg0.getId()) {
		case R.id.amount30_btn:
			selectAmount(30);
			break;
		case R.id.amount50_btn:
			selectAmount(50);
			break;
		case R.id.amount100_btn:
			selectAmount(100);
			break;
		case R.id.amount200_btn:
			selectAmount(200);
			break;
		// Paying needs a login. When the other number is chosen, it must also pass
		// SystemUtils.loginVerified_phone before the amount is checked.
		case R.id.pay_btn:
			if (islogin) {
				flag = true;
				if (otherNumberRadio.isChecked()) {
					String phoneNum = otherPhoneEdit.getText().toString();
					flag = SystemUtils.loginVerified_phone(context, phoneNum);
				}
				if (flag) {
					if (amountEdit.getText().toString() != null
							&& !"".equals(amountEdit.getText().toString())) {
						// Text that does not parse, such as "abc", becomes 0 and fails the range
						// check below, so the same tip dialog as for an empty field is shown.
						double fee;
						try {
							fee = Double.valueOf(amountEdit.getText()
									.toString());
						} catch (NumberFormatException e) {
							fee = 0;
						}
						// The range is inclusive: "10" and "500" pass, while "9.5" and "500.01"
						// show the amount tip.
						if (10 <= fee && fee <= 500) {
							Bundle info = new Bundle();
							// The payee is the logged-in number or the typed other number. MONEY
							// carries the raw text as typed, not the parsed value.
							if (ownNumberRadio.isChecked())
								info.putString("PayPhoneNum", user_phoneNum);
							else
								info.putString("PayPhoneNum", otherPhoneEdit
										.getText().toString());
							info.putString("MONEY", amountEdit.getText()
									.toString());
							BusinessManager.checkFlag = false;
							// Code 4 is the case dispatchUiMessage turns into starting
							// PaymentWapActivity with this bundle.
							Message msg = new Message();
							msg.what = 4;
							msg.obj = info;
							uiHandler.sendMessage(msg);
						} else {
							ModuleInterface
									.getInstance()
									.showDialog(
											context,
											getResources()
													.getString(
															R.string.amount_tip),
											"", getResources().getString(
													R.string.confirm), null, "6");
						}
					} else {
						ModuleInterface
								.getInstance()
								.showDialog(
										context,
										getResources().getString(
												R.string.amount_tip), "",
										getResources().getString(
												R.string.confirm), null, "6");
					}
				}
			} else {
				MyLog.log(getString(R.string.needlogin));

				ModuleInterface.getInstance().showToast(context,
						getString(R.string.needlogin), null, 1);
			}
			// ==========================行为日志上报=============================
			String reportTime = DateUtil.getDateNewFormart();

			// The behaviour record is built on every pay tap with equal start and end times, but
			// it is sent only when logged out.
			BehaviorBean norbhv = new BehaviorBean();
			// 行为ID
			norbhv.setActionID("5001");
			// 操作开始时间
			norbhv.setStartDate(reportTime);
			// 操作结束时间
			norbhv.setEndDate(reportTime);
			norbhv.setResultFlag("0");
			if (!islogin) {
				norbhv.setTelNo("greenpoint");
				BehaviorReporter.reportBehavior(context, norbhv);
			}
			break;
		case R.id.contact_pick_btn:
		case R.id.other_contact_pick_btn:
			// Both picker buttons use request code 0; which field receives the number is decided
			// later by contactTarget.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			startActivityForResult(intent, 0);
			break;
		case 2131099723:
		case R.id.history_link_top:
			// Both history links make the same requestGridItem call.
			requestGridItem(1301, null, null, null, null);
			break;
		case R.id.history_link_bottom:
			requestGridItem(1301, null, null, null, null);
			break;
		case R.id.bank_card_pay_btn:
			// ============================检验手机号码是否合法===============================
			flag = SystemUtils.loginVerified_phone(context, phoneEdit
					.getText().toString().trim());
			// The target number in phoneEdit must pass the phone check before the card password is
			// looked at.
			if (flag) {

				// After trimming, the card password must be exactly 18 characters; 17 or 19 shows
				// the MSG5055 dialog and stops.
				if (cardPwdEdit.getText().toString().trim().length() != 18) {
					ModuleInterface
							.getInstance()
							.showDialog(
									this,
									MessageTable.getMessages().get("MSG5055"),
									null,
									getResources()
											.getString(R.string.confirm),
									null, "7");
					return;
				} else {
					// The request carries the logged-in number, the target number and the
					// password, and payCallBack receives its outcome.
					PayCostInfoBean carCposData = new PayCostInfoBean();
					carCposData.setPhoneNum(user_phoneNum);
					carCposData.setPhonenumis(phoneEdit.getText().toString()
							.trim());
					carCposData.setCardpwd(cardPwdEdit.getText().toString()
							.trim());
					carCposData.setCodeValue(62);
					BusinessManager.getInstance().executeInterface(context,
							MainPaymentActivity.class, carCposData, null,
							payCallBack);
				}

			}
			break;
		default:
			break;
		}
	}

	// 页面初始化事件
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentViewItem must run before the findViewById calls below, or they find no views.
		super.onCreate(savedInstanceState);
		MyLog.writeSystemLog("MainPaymentActivity   onCreate");
		setContentViewItem(R.layout.main_payment);
		MC10086Application.getInstance().addActivity(this);
		context = this;
		uiHandler = new PaymentHandler(this);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		phoneNumText = (TextView) findViewById(R.id.phone_num_text);
		typeLabelText = (TextView) findViewById(R.id.type_label);
		userTypeText = (TextView) findViewById(R.id.user_type_text);
		amountEdit = (EditText) findViewById(R.id.amount);
		balanceText = (TextView) findViewById(R.id.balance_text);
		payButton = (Button) findViewById(R.id.pay_btn);
		amount30Button = (Button) findViewById(R.id.amount30_btn);
		amount50Button = (Button) findViewById(R.id.amount50_btn);
		amount100Button = (Button) findViewById(R.id.amount100_btn);
		amount200Button = (Button) findViewById(R.id.amount200_btn);
		contentLayout = (RelativeLayout) findViewById(R.id.payment_main_layout);
		selfPanel = findViewById(R.id.payment_self);
		otherPanel = findViewById(R.id.payment_other);
		// Casting selfPanel means the payment_self view must be a ScrollView, or onCreate throws
		// ClassCastException.
		phoneScrollView =(ScrollView)selfPanel;
		mainScrollView = (ScrollView)findViewById(R.id.main_layout);
		phoneEdit = (EditText) findViewById(R.id.payment_phone);
		otherPhoneEdit = (EditText) findViewById(R.id.other_payment_phone);
		loginPhoneText = (TextView) findViewById(R.id.payment_phone_login);
		cardPwdEdit = (EditText) findViewById(R.id.card_pwd_edit);
		otherContactPickButton = (TextView) findViewById(R.id.other_contact_pick_btn);
		contactPickButton = (TextView) findViewById(R.id.contact_pick_btn);
		ownNumberLayout = (LinearLayout) findViewById(R.id.own_number_layout);
		otherNumberLayout = (LinearLayout) findViewById(R.id.other_number_layout);
		historyLinkTop = (TextView) findViewById(R.id.history_link_top);
		historyLinkBottom = (TextView) findViewById(R.id.history_link_bottom);
		historyLinkTop
				.setText(Html
						.fromHtml("查看交费详情请到<U><font size='20' color='#0066FF'>交费历史>></font></U>"));
		historyLinkBottom
				.setText(Html
						.fromHtml("查看交费详情请到<U><font size='20' color='#0066FF'>交费历史>></font></U>"));

		contactPickButton.setOnClickListener(this);
		contactPickButton.setVisibility(View.GONE);

		selfPanel.setVisibility(View.VISIBLE);
		otherPanel.setVisibility(View.GONE);

		amount30Button.setOnClickListener(this);
		amount50Button.setOnClickListener(this);
		amount100Button.setOnClickListener(this);
		amount200Button.setOnClickListener(this);
		payButton.setOnClickListener(this);
		historyLinkTop.setOnClickListener(this);
		historyLinkBottom.setOnClickListener(this);
		otherContactPickButton.setOnClickListener(this);
		hideTitlebtnRight();

		cardPayButton = (Button) findViewById(R.id.bank_card_pay_btn);
		cardPayButton.setOnClickListener(this);
		amountEdit.addTextChangedListener(new AmountTextWatcher(this));

		payerGroup = (RadioGroup) findViewById(R.id.payer_group);
		selfPayRadio = (RadioButton) findViewById(R.id.payment_my);
		otherPayRadio = (RadioButton) findViewById(R.id.payment_him);
		// One listener serves all three groups and switches on the checked id.
		payerGroup.setOnCheckedChangeListener(this.checkedListener);

		phoneSourceGroup = (RadioGroup) findViewById(R.id.payment_phone_source);
		loginPhoneRadio = (RadioButton) findViewById(R.id.payment_phone_login_radio);
		inputPhoneRadio = (RadioButton) findViewById(R.id.payment_phone_input);
		phoneSourceGroup.setOnCheckedChangeListener(this.checkedListener);

		payNumberGroup = (RadioGroup) findViewById(R.id.number_group);
		ownNumberRadio = (RadioButton) findViewById(R.id.payment_own_number);
		otherNumberRadio = (RadioButton) findViewById(R.id.payment_other_number);
		payNumberGroup.setOnCheckedChangeListener(this.checkedListener);

		// These are checked after the listeners are registered, so the listener sets colours and
		// panels. Checking ownNumberRadio while userType is still null also makes it call
		// queryFeepayableInfo.
		selfPayRadio.setChecked(true);
		loginPhoneRadio.setChecked(true);
		ownNumberRadio.setChecked(true);

		otherNumberLayout.setVisibility(View.GONE);

		showPage();
	}

	// 页面销毁时调用
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	//页面重回前台时调用。
	@Override
	protected void onResume() {
		super.onResume();
		// 刷新登陆状态
		islogin = preferences.getBoolean("is_login", false);
		String phoneNum = phoneNumText.getText().toString();

		if (islogin) {
			contentLayout.setVisibility(View.VISIBLE);
			if (!phoneNum.equals(user_phoneNum)) {
				this.onCreate(null);
			}
			// Re-query when the shown number differs from the stored one or no type has been
			// loaded, unless the activity is returning from the contact picker. shouldRefresh is
			// re-armed for later resumes either way.
			if (!phoneNum.equals(user_phoneNum) || userType == null
					|| "".equals(userType)) {
				if (shouldRefresh) {
					selfPayRadio.setChecked(true);
					loginPhoneRadio.setChecked(true);
					loginPhoneText.setText(user_phoneNum);

					queryFeepayableInfo();
				}
				shouldRefresh = true;
			} else {
				// Otherwise the cached result is redrawn without a new query.
				showPaymentInfo();
			}
		} else {
			// Logged out: fields are emptied, content hidden, presets reset, and a
			// LoginCheckRunnable is posted 10 ms later on uiHandler, which is created here if
			// missing.
			phoneNumText.setText("");
			userTypeText.setText("");
			balanceText.setText("");

			contentLayout.setVisibility(View.GONE);
			hideTitlebtnRight();
			amount30Button
					.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.payment_button_background));
			amount50Button
					.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.payment_button_background));
			amount100Button
					.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.payment_button_background));
			amount200Button
					.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.payment_button_background));
			amountEdit.setText(null);
			if (uiHandler == null) {
				uiHandler = new PaymentHandler(this);
			}
			uiHandler.postDelayed(new LoginCheckRunnable(this), 10);
		}

		// Restores a card password held in the static cache.
		if (cardPwdCache != null && !"".equals(cardPwdCache)) {
			cardPwdEdit.setText(MainPaymentActivity.cardPwdCache);
		}
		MyLog.writeSystemLog("MainPaymentActivity   onResume");

	}

	final void dispatchUiMessage(Message msg) {
		// Code 1 shows the login popup; code 2, used after a login, shows the content and queries;
		// code 3 shows "--" placeholders; code 4 starts PaymentWapActivity with the bundle in obj.
		// Other codes are ignored.
		switch (msg.what) {
		case 1:
			showLoginPopupWindow(context, getContentView(), null,
					payCallBack, "from_payment", true, false,
					new LoginPopupListener(this));

			break;
		case 2:
			contentLayout.setVisibility(View.VISIBLE);
			hideTitlebtnRight();
			queryFeepayableInfo();
			break;
		case 3:
			userTypeText.setText("--");
			balanceText.setText("--");
			break;
		case 4:
			Bundle arg = (Bundle) msg.obj;
			// 客服端跳转到PaymentWapActivity
			ModuleInterface.getInstance().startActivity(context,
					PaymentWapActivity.class, arg);
			break;
		}
	}

	// callBack回调方法接口
	ICallBack queryCallBack = new FeepayableCallBack(this);

	/**
	 * Shared by the login popup in dispatchUiMessage and the card-payment request in onClick.
	 */
	ICallBack payCallBack = new PaymentCallBack(this);

	// 三组单选按钮共用的选中监听
	private final RadioGroup.OnCheckedChangeListener checkedListener = new PaymentCheckedChangeListener(
			this);
}
