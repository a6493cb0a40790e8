/*
 * Lets the user choose how to reset a password, by security question or by SMS code, and shows the
 * matching input panel. The spinner only offers the methods that the intent extras support. On the
 * SMS path, a successful 801206 reply posts MSG_SMS_SENT; onMessage then enables code entry and
 * runs countdownTask on a new thread. onMessage also shows the seconds left from MSG_COUNTDOWN and
 * re-enables the button on MSG_COUNTDOWN_END. A RESULT_RESET_SUCCESS from a started activity is
 * passed back and closes this screen.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.BaseResponse;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordsConditionActivity extends BaseActivity {
	// 密保问题
	String securityQuestion;
	// 密保问题答案编辑框
	EditText newPasswordEdit;
	// 重置方式下拉列表
	Spinner conditionSpinner;
	// 验证码编辑框
	EditText smsCodeEdit;
	// 手机号码
	String phoneNo;

	Button confirmButton;// 确定
	// 获取短信验证码
	private Button getSmsButton;

	/**
	 * Left at its default of 0 here; at 0, choosing the SMS option also disables the code field.
	 */
	int passwordType;

	// 下拉列表所需要项目
	private List<String> conditionItems;

	private ArrayAdapter<String> conditionAdapter;

	// 提示框: 密保问题 或者 短信验证
	View questionView;
	View smsCodeView;

	// 显示问题用的
	private TextView questionText;

	// 显示手机号码用的
	private TextView phoneText;

	View tipsView;

	// 重置密码方式: 密保问题方式或短信验证码方式
	String resetType;

	/**
	 * Built once with this activity; each MSG_SMS_SENT starts it on a fresh thread.
	 */
	Runnable countdownTask = new ResetCountdownTask(this);

	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResourceId(getApplication(), "layout",
				"activity_reset_condition"));
		conditionSpinner = (Spinner) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_spinner"));
		smsCodeEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_SMSMessage_edit"));
		newPasswordEdit = (EditText) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_answer"));
		phoneText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_mobile"));
		confirmButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_confrim_btn"));
		getSmsButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_getMessage_btn"));

		// view显示与隐藏用到的
		questionText = (TextView) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_ques"));
		questionView = findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_question"));
		smsCodeView = findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_condition_smscode"));

		tipsView = findViewById(ResourceUtil.getResourceId(getApplication(), "id", "reset_tips"));
	}

	@Override
	public void onMessage(int id, Object[] args) {
		if (id == MSG_SMS_SENT) {
			getSmsButton.setEnabled(false);
			confirmButton.setEnabled(true);
			smsCodeEdit.setEnabled(true);
			// The SMS button stays disabled until MSG_COUNTDOWN_END arrives, so a second request
			// cannot start while the countdown runs.
			showToast("短信下发成功，请在180秒输入验证码，并进行支付");
			new Thread(countdownTask).start();
		} else if (id == MSG_COUNTDOWN) {
			int seconds = ((Integer) args[0]).intValue();
			// Only values from 1 to 180 update the label; anything else is ignored.
			if ((seconds > 0) && (seconds <= 180))
				getSmsButton.setText(String.valueOf(seconds) + " 秒后重新获取");
		} else if (id == MSG_COUNTDOWN_END) {
			getSmsButton.setEnabled(true);
			getSmsButton.setText("获取短信验证码");
		}
	}

	@Override
	public boolean handleResponse(BaseResponse rsp) {
		boolean res = true;

		// If the base class handles the reply, this returns false. If not, a failed reply shows
		// its message (when present) and returns true. A successful 801206 reply posts
		// MSG_SMS_SENT.
		if (super.handleResponse(rsp)) {
			hideProgressDialog();
			res = false;
		} else if (!rsp.isSuccess()) {
			if (rsp.getMessage() != null)
				showErrorDialog(rsp.getMessage());
		} else {
			if (rsp.getTradeCode().equals("801206")) {
				sendMessage(MSG_SMS_SENT, null);
			}
			hideProgressDialog();
		}
		return res;

	}

	@Override
	protected void bindListeners() {
		conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// The choice is made by comparing the selected text with the two string resources,
			// because the spinner's positions shift with which options were added.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 判断选择获取短信验证码还是密保问题
				if (getResources()
						.getString(ResourceUtil.getResourceId(getApplication(), "string", "resetpasswordscondition_phone_str"))
						.equals(conditionSpinner.getSelectedItem().toString())) {
					questionView.setVisibility(View.GONE);
					smsCodeView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
					// Confirm stays disabled on the SMS path until MSG_SMS_SENT enables it.
					confirmButton.setEnabled(false);

					if (passwordType == 0) {
						smsCodeEdit.setEnabled(false);
					}

					resetType = Global.RESET_TYPE_SMS;

				} else if (getResources()
						.getString(ResourceUtil.getResourceId(getApplication(), "string", "resetpasswordscondition_question_str"))
						.equals(conditionSpinner.getSelectedItem().toString())) {
					questionView.setVisibility(View.VISIBLE);
					smsCodeView.setVisibility(View.GONE);
					tipsView.setVisibility(View.VISIBLE);
					confirmButton.setEnabled(true);

					resetType = Global.RESET_TYPE_QUESTION;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		confirmButton.setOnClickListener(new ResetConfirmClickListener(this));
		getSmsButton.setOnClickListener(new ResetGetSmsClickListener(this));

	}

	@Override
	protected void initData() {
		securityQuestion = getIntent().getStringExtra(Global.EXTRA_SECURITY_QUESTION);
		phoneNo = getIntent().getStringExtra(Global.EXTRA_PHONE_NO);

		conditionItems = new ArrayList<String>();

		// The question option comes first when one is present; the phone option is added only for
		// a non-empty number other than "0". For example, a question with phone "0" gives a
		// one-item spinner.
		if (securityQuestion != null && !"".equals(securityQuestion)) {
			conditionItems.add(getResources().getString(
					ResourceUtil.getResourceId(getApplication(), "string", "resetpasswordscondition_question_str")));
		}

		if (phoneNo != null && !"".equals(phoneNo) && !"0".equals(phoneNo)) {
			conditionItems.add(getResources().getString(
					ResourceUtil.getResourceId(getApplication(), "string", "resetpasswordscondition_phone_str")));
		}

		conditionAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, conditionItems);
		conditionAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		conditionSpinner.setAdapter(conditionAdapter);
		phoneText.setText("手机号码：" + IPOSApplication.appData.mobileNo);

		// The starting panel matches the default spinner choice: the question panel when a
		// question exists, otherwise the SMS panel with confirm and code entry disabled.
		if (!"".equals(securityQuestion)) {
			questionText.setText("密保问题:" + securityQuestion);
			questionView.setVisibility(View.VISIBLE);
			smsCodeView.setVisibility(View.GONE);
			tipsView.setVisibility(View.VISIBLE);
		} else {
			confirmButton.setEnabled(false);
			smsCodeEdit.setEnabled(false);
			questionView.setVisibility(View.GONE);
			smsCodeView.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The success result is passed to this screen's caller before closing, so the caller
		// learns of the reset too.
		if (resultCode == RESULT_RESET_SUCCESS) {
			setResult(RESULT_RESET_SUCCESS);
			finish();
		}
	}
}
