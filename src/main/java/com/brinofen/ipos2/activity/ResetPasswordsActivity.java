/*
 * Handles the first step of a password reset. The user types a new password twice and can toggle
 * its visibility. On confirm, the pair is checked for equality and against
 * ValidateUtil.checkPasswordsRule, then forwarded to ResetPasswordsInputSMSActivity. When that
 * activity reports RESET_SUCCESS, this screen finishes, or, when opened with fromPage
 * "CONSTANTS_CANNOT_RETURN", restarts at FlashActivity. The same fromPage value turns both the
 * return control and the back key into a give-up confirmation that exits the app instead of going
 * back.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.UEProbAgentUtil;
import com.brinofen.ipos2.util.ValidateUtil;

/**
 * 重置密码1
 */
public class ResetPasswordsActivity extends BaseActivity {

	/**
	 * The reset type and origin flag are passed unchanged to the SMS step.
	 */
	private String resetType;
	EditText editNewPSW;
	EditText editNewPSWConfrim;
	private CheckBox checkBoxPswVisible;
	private Button buttonConfrim;

	private String fromFlag;
	/**
	 * Replaced in initData; a missing "fromPage" extra makes it null, which each comparison treats
	 * as an ordinary page because the literal sits on the left of equals.
	 */
	String frompage = "";

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_reset_psw"));
		editNewPSW = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_newPSW"));
		editNewPSWConfrim = (EditText) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_confrimPSW"));
		checkBoxPswVisible = (CheckBox) findViewById(Resource.getResourceByName(mIdClass,
				"reset_psw_checkBoxNoPasswordsTrigger"));
		buttonConfrim = (Button) findViewById(Resource.getResourceByName(mIdClass, "reset_psw_confrim_btn"));
	}

	@Override
	protected void addAction() {
		findViewById(Resource.getResourceByName(mIdClass, "reset_psw_return")).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if ("CONSTANTS_CANNOT_RETURN".equals(frompage)) {
							showGiveupDialog();
						} else {
							finish();
						}
					}
				});
		buttonConfrim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String psw = getTextFromEditText(editNewPSW);
				// The match check runs first, so mismatched input never reaches
				// checkPasswordsRule.
				if (!psw.equals(getTextFromEditText(editNewPSWConfrim))) {
					showToastText("两次输入的密码不一致");
					return;
				} else {
					String message = ValidateUtil.checkPasswordsRule(psw);
					// checkPasswordsRule returns null for an acceptable password and the reason
					// text otherwise.
					if (message != null)
						showToastText(message);
					else {
						UEProbAgentUtil.onEvent(ResetPasswordsActivity.this,
								"Andr-ips_ResetPWDirectSure");
						gotoResetPasswordsInputSMSActivity(psw);
					}
				}
			}
		});
		checkBoxPswVisible
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean isChecked) {
						if (isChecked) {
							editNewPSW
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
							editNewPSWConfrim
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
						} else {
							editNewPSW
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							editNewPSWConfrim
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						}
						// Both fields are redrawn so the changed transformation shows at once.
						editNewPSW.postInvalidate();
						editNewPSWConfrim.postInvalidate();
					}
				});
		// Both watchers call judgedEdit, so the button reflects the state after whichever field
		// changed last.
		editNewPSW.addTextChangedListener(new TextWatcher() {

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
				judgedEdit();
			}
		});
		editNewPSWConfrim.addTextChangedListener(new TextWatcher() {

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
				judgedEdit();
			}
		});
	}

	final void judgedEdit() {
		String newPassword = editNewPSW.getText().toString();
		String confirmPassword = editNewPSWConfrim.getText().toString();
		// Only blankness and length are tested here; equality and the rules are checked on click.
		// For example, "abc123" and "abcdef" enable the button, but the click reports a mismatch.
		if (StreamsUtils.isStrNotBlank(newPassword)
				&& StreamsUtils.isStrNotBlank(confirmPassword) && newPassword.length() >= 6
				&& confirmPassword.length() >= 6) {
			buttonConfrim.setEnabled(true);
		} else
			buttonConfrim.setEnabled(false);
	}

	@Override
	protected void initData() {
		resetType = getIntent().getStringExtra(
				Global.INTENT_GOTOCHANGEPWS_RESETTYPE);
		fromFlag = getIntent().getExtras().getString(
				"INTENT_GOTORESETPWD_FROMFLAG");
		frompage = getIntent().getExtras().getString("fromPage");
		// The button stays disabled until judgedEdit sees two inputs of at least six characters.
		buttonConfrim.setEnabled(false);
	}

	final void gotoResetPasswordsInputSMSActivity(String newPwd) {
		Intent i = new Intent(this, ResetPasswordsInputSMSActivity.class);
		i.putExtra(Global.INTENT_GOTOCHANGEPWS_RESETTYPE, resetType);
		i.putExtra("INTENT_GOTORESETSMS_NEWPWD", newPwd);
		i.putExtra("INTENT_GOTORESETPWD_FROMFLAG", fromFlag);
		// RESET_SUCCESS is used as the request code here, and onActivityResult compares it with
		// the result code.
		startActivityForResult(i, RESET_SUCCESS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any child returning RESET_SUCCESS ends this screen.
		if (resultCode == RESET_SUCCESS) {
			if ("CONSTANTS_CANNOT_RETURN".equals(frompage)) {
				goToFlashActivity();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent ev) {
		// Returning true consumes Back so that it follows the same give-up rule as the return
		// control.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if ("CONSTANTS_CANNOT_RETURN".equals(frompage)) {
				showGiveupDialog();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, ev);
	}

	private void goToFlashActivity() {
		try {
			// Pauses the calling thread for two seconds before FlashActivity starts; when reached
			// from onActivityResult that thread is the UI thread.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		startActivity(new Intent(this, FlashActivity.class));

		finish();
	}

	final void showGiveupDialog() {
		new ConfirmDialog(
				ResetPasswordsActivity.this,
				"提示",
				getResources()
						.getString(
								Resource.getResourceByName(mStringClass,
										"authenticationactivity_giveup")),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Confirming records result "2001" with ResultManager and then leaves
						// through Global.exit.
						ResultManager.getInstance().setResult(
								new ResultBean("2001"));
						Global.exit();
					}
				}, null).show();
	}
}
