/*
 * Lets the user pay with an 18-character card password, either for their own number or for another
 * number typed in or picked from contacts. The radio group's listener sets both the button colors
 * and the phone field. For the own number, the field is filled with user_phoneNum and disabled;
 * for another number, it is cleared and left editable. onCreate checks the own-number button and
 * sends message 2, whose case in handleMessage shows the form and, for a logged-in user, queries
 * the payable fee with feeCallback. The pay button checks the number and password and then submits
 * both through BusinessManager with payCallback.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.MyLog;
import com.android.common.sdk.tools.SystemUtils;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.feepayable.FeepayableInfoBean;
import com.mivatix.android.userdef.feepayable.FeepayableRetDataBean;
import com.mivatix.android.userdef.paybyphoneorcard.PayCostInfoBean;

public class CardPaymentActivity extends CommonActivity implements View.OnClickListener {
	private Button payButton = null;
	/**
	 * Set by setFeeInfo from the fee-query reply.
	 */
	FeepayableRetDataBean feeInfo = null;
	private RelativeLayout container = null;
	MessageHandler handler = null;
	/**
	 * The same object as this, set in onCreate and passed to the BusinessManager and
	 * ModuleInterface calls.
	 */
	protected Context context = null;
	private RadioGroup payTypeGroup = null;
	RadioButton ownNumberRadio = null;
	RadioButton otherNumberRadio = null;
	EditText phoneInput = null;
	EditText cardPwdInput = null;
	TextView contactPickerView = null;
	private TextView feeHistoryLink = null;
	TextView phoneText = null;

	private final RadioGroup.OnCheckedChangeListener checkedListener = new NumberTypeCheckedListener(this);
	ICallBack payCallback = new CardPayCallBack(this);
	ICallBack feeCallback = new FeeQueryCallBack(this);

	/**
	 * The checked button gets color 2131165194 and the other gets 2131165195; any other id leaves
	 * both colors unchanged.
	 */
	static void updateRadioColors(CardPaymentActivity activity, int checkedId) {
		switch (checkedId) {
			case R.id.ownNumberRadio:
				activity.ownNumberRadio.setTextColor(activity.getResources().getColor(2131165194));
				activity.otherNumberRadio.setTextColor(activity.getResources().getColor(2131165195));
				break;
			case R.id.otherNumberRadio:
				activity.ownNumberRadio.setTextColor(activity.getResources().getColor(2131165195));
				activity.otherNumberRadio.setTextColor(activity.getResources().getColor(2131165194));
				break;
			default:
				break;
		}
	}

	/**
	 * The reply must be a FeepayableRetDataBean, or the cast throws ClassCastException.
	 */
	static void setFeeInfo(CardPaymentActivity activity, NormalRetDataBean ret) {
		activity.feeInfo = (FeepayableRetDataBean) ret;
		FeepayableRetDataBean result = activity.feeInfo;
	}

	static void updatePhoneInput(CardPaymentActivity activity, int checkedId) {
		// Both fields are cleared first, so switching modes never carries a typed number or card
		// password over.
		activity.cardPwdInput.setText("");
		activity.phoneInput.setText("");
		if (checkedId == R.id.ownNumberRadio) {
			/* 显示自身号码 */
			if (activity.islogin) {
				activity.phoneText.setVisibility(View.VISIBLE);
				activity.phoneInput.setVisibility(View.GONE);
				activity.phoneText.setText(activity.user_phoneNum);
				activity.phoneInput.setText(activity.user_phoneNum);
				activity.phoneInput.setEnabled(false);
			}

			activity.contactPickerView.setVisibility(View.GONE);
		} else if (checkedId == R.id.otherNumberRadio) {
			// 用户选择的是“为他人充值”,则显示输入框，“选择按钮”
			activity.phoneText.setVisibility(View.GONE);
			activity.phoneInput.setVisibility(View.VISIBLE);
			activity.phoneInput.setText(null);
			activity.contactPickerView.setVisibility(View.VISIBLE);
			activity.phoneInput.setEnabled(true);
		}
	}

	final void handleMessage(Message msg) {
		switch (msg.what) {
			// Case 2 shows the form and, for a logged-in user, rereads the number from preferences
			// and starts the fee query, whose reply goes to feeCallback.
			case 2:
				container.setVisibility(View.VISIBLE);

				MyLog.log();
				if (islogin) {
					user_phoneNum = preferences.getString("phone_number", "");
					FeepayableInfoBean uifobean = new FeepayableInfoBean();
					uifobean.setPhoneNum(user_phoneNum);
					uifobean.setCodeValue(4701);
					uifobean.setProvince_code(provinceid);
					uifobean.setCity_code(loc_city);
					BusinessManager.getInstance().executeInterface(context, MainPaymentActivity.class, uifobean, feeCallback);

				}

				break;

			case 4:

				// Case 4 expects msg.obj to be a Bundle, which is passed on as the extras for
				// PaymentWapActivity.
				Bundle data = (Bundle) msg.obj;
				ModuleInterface.getInstance().startActivity(context, PaymentWapActivity.class, data);

				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Request code 0 is the one the contact picker in onClick starts with.
			case (0):
				if (resultCode == Activity.RESULT_OK) {
					Uri contactData = data.getData();
					final Cursor c = managedQuery(contactData, null, null, null, null);

					// Only the first row of the picked contact is read.
					if (c.moveToFirst()) {
						String hasNumber = c
								.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
						String id = c.getString(c.getColumnIndex(BaseColumns._ID));
						// A HAS_PHONE_NUMBER value of "1" counts as having numbers; any other
						// value skips the phone lookup.
						boolean bool_hasNumber = Boolean.parseBoolean((hasNumber.equalsIgnoreCase("1")) ? "true"
								: "false");
						if (bool_hasNumber) {
							Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
							// Each number found overwrites phoneInput, so when a contact has
							// several numbers the last one stays. Spaces are stripped, so "12 34
							// 56" becomes "123456".
							while (phones.moveToNext()) {
								String phoneNumber = phones.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
								if (phoneNumber != null && !"".equals(phoneNumber)) {

									phoneNumber = phoneNumber.toString().replaceAll(" ", "");
								}
								this.phoneInput.setText(phoneNumber);
							}
							// Only this cursor is closed here; the first one comes from
							// managedQuery, which leaves it to the activity.
							phones.close();
						}
					}

				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cardPayByOwnNum:
				// The rest runs only when SystemUtils.loginVerified_phone accepts the trimmed
				// number in phoneInput.
				if (SystemUtils.loginVerified_phone(context, phoneInput.getText().toString().trim())) {

					// The card password must be exactly 18 characters after trimming; any other
					// length shows the MSG5055 message instead of paying.
					if (cardPwdInput.getText().toString().trim().length() != 18) {
						ModuleInterface.getInstance().showDialog(this, MessageTable.getMessageMap().get("MSG5055"), null,
								getResources().getString(2131230930), null, "7");
					} else {
						PayCostInfoBean info = new PayCostInfoBean();
						// user_phoneNum goes out as the account number and the field's content as
						// the number being paid for. In own-number mode with a logged-in user,
						// both hold the same number.
						info.setPhoneNum(user_phoneNum);
						info.setPhonenumis(phoneInput.getText().toString().trim());
						info.setCardpwd(cardPwdInput.getText().toString().trim());
						info.setCodeValue(62);
						BusinessManager.getInstance().executeInterface(context, MainPaymentActivity.class, info, null,
								payCallback);
					}
				}

				break;
			case R.id.contactPicker:
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				startActivityForResult(intent, 0);
				break;
			case R.id.history:
				requestGridItem(1301, null, null, null, null);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.writeSystemLog("MainPaymentActivity   onCreate");

		setContentViewItem(R.layout.menu_search_resview);
		setPageName(getResources().getString(2131230983));
		MC10086Application.getInstance().addActivity(this);
		context = this;
		handler = new MessageHandler(this);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		container = (RelativeLayout) findViewById(R.id.container);

		phoneInput = (EditText) findViewById(R.id.phoneNumberInput);
		phoneText = (TextView) findViewById(R.id.phoneText);
		cardPwdInput = (EditText) findViewById(R.id.cardPwdInput);
		contactPickerView = (TextView) findViewById(R.id.contactPicker);
		feeHistoryLink = (TextView) findViewById(R.id.history);

		feeHistoryLink.setText(Html.fromHtml("\u67e5\u770b\u4ea4\u8d39\u8be6\u60c5\u8bf7\u5230<U><font size='20' color='#0066FF'>\u4ea4\u8d39\u5386\u53f2>></font></U>"));

		contactPickerView.setOnClickListener(this);
		// The picker starts hidden, and updatePhoneInput shows it only in other-number mode.
		contactPickerView.setVisibility(View.GONE);
		feeHistoryLink.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.cardPayByOwnNum);
		payButton.setOnClickListener(this);

		payTypeGroup = (RadioGroup) findViewById(R.id.payByPhoneOrCard);

		ownNumberRadio = (RadioButton) findViewById(R.id.ownNumberRadio);
		otherNumberRadio = (RadioButton) findViewById(R.id.otherNumberRadio);

		// The listener is registered before setChecked, so the initial own-number selection goes
		// through the same color and field setup as a later tap.
		payTypeGroup.setOnCheckedChangeListener(checkedListener);
		ownNumberRadio.setChecked(true);
		showPage();
		handler.sendEmptyMessage(2);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	/**
	 * Sends both radio ids to the color and field helpers and ignores any other id.
	 */
	static class NumberTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
		final CardPaymentActivity activity;

		NumberTypeCheckedListener(CardPaymentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
			switch (checkedId) {
				case R.id.ownNumberRadio:
					CardPaymentActivity.updateRadioColors(activity, R.id.ownNumberRadio);
					CardPaymentActivity.updatePhoneInput(activity, R.id.ownNumberRadio);
					break;
				case R.id.otherNumberRadio:
					CardPaymentActivity.updateRadioColors(activity, R.id.otherNumberRadio);
					CardPaymentActivity.updatePhoneInput(activity, R.id.otherNumberRadio);
					break;
				default:
					break;
			}
		}
	}
}
