/*
 * Runs the change-login-password screen. The user fills in three fields, and a tap on the submit
 * button checks them. If they pass, the new and old passwords go to ChangePasswordPresenter and
 * the progress bar is shown. The presenter answers through the ChangePasswordInf callbacks. On
 * success a dialog leads to logOut, which clears the stored login flags, reopens the login window
 * and then moves to another page. The failure callbacks hide the progress bar, and when the error
 * is not shown in a dialog they also empty the fields.
 */
package com.lanviza.cmcc.view.mine.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mivatix.android.mc10086.activity.R;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mine.userinfo.ChangePasswordPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.tabs.MenuFragment;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.MyProgressBar;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends UIDetailActivity implements ChangePasswordInf{

	/**
	 * Input fields for the current password, the new password and its repetition; all three are
	 * read and cleared together.
	 */
	private EditText oldPasswordEdt = null;
	private EditText newPasswordEdt = null;
	private EditText confirmNewPasswordEdt = null;
	private View commit_btn = null;
	/**
	 * Made visible when the request is sent; the failure callbacks hide it again.
	 */
	private MyProgressBar progressBar = null;

	/**
	 * Created in onCreate after the views exist, with this activity as the target of its result
	 * callbacks.
	 */
	private ChangePasswordPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		presenter = new ChangePasswordPresenter(this);
	}

	private void initViews() {
		setContentViewItem(R.layout.activity_change_password);
		setPageName(getResources().getString(
				R.string.title_change_login_password));

		oldPasswordEdt = (EditText) findViewById(R.id.oldPasswordEdt);
		newPasswordEdt = (EditText) findViewById(R.id.newPasswordEdt);
		confirmNewPasswordEdt = (EditText) findViewById(R.id.confirmNewPasswordEdt);
		// The submit button reuses the id email_sign_in_button, and onClick matches that id to
		// start the change.
		commit_btn = findViewById(R.id.email_sign_in_button);
		commit_btn.setOnClickListener(this);
		progressBar = (MyProgressBar) findViewById(R.id.progressbar);
		showPage();
	}

	@Override
	public void onClick(View v) {
		// The base class handler runs first; only the submit button id is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.email_sign_in_button:
			changpassword();
			break;

		default:
			break;
		}
	}

	private void changpassword() {
		// Each value is trimmed, so input made only of spaces counts as empty.
		String oldPassword = oldPasswordEdt.getText().toString().trim();
		String newPassword = newPasswordEdt.getText().toString().trim();
		String confirmPassword = confirmNewPasswordEdt.getText().toString()
				.trim();
		// The fields are checked in order: old, then new, then confirm. Any empty field shows the
		// same enter_the_new_password toast. Only two non-empty, matching new values reach the
		// presenter.
		if (oldPassword != null && !"".equals(oldPassword)) {
			if (newPassword != null && !"".equals(newPassword)) {
				if (confirmPassword != null && !"".equals(confirmPassword)) {
					// The values are compared after trimming, so entries that differ only in outer
					// spaces count as equal.
					if (!newPassword.equals(confirmPassword)) {
						ModuleInterface
								.getInstance()
								.showToast(
										this,
										getResources()
												.getString(
														R.string.check_input_two_new_password),
										Toast.LENGTH_LONG);
					} else {
						// The presenter takes the new password first and the old one second.
						presenter.changPassword(newPassword, oldPassword);
						progressBar.setVisibility(View.VISIBLE);
					}
				} else {
					ModuleInterface.getInstance().showToast(this,
							getString(R.string.enter_the_new_password),
							Toast.LENGTH_LONG);
				}
			} else {
				ModuleInterface.getInstance().showToast(this,
						getString(R.string.enter_the_new_password),
						Toast.LENGTH_LONG);
			}
		} else {
			ModuleInterface.getInstance().showToast(this,
					getString(R.string.enter_the_new_password),
					Toast.LENGTH_LONG);
		}
	}

	@Override
	public void showSucceedDialog(String message) {
		// The dialog shows the message with a single labelled button; only the right button starts
		// the re-login, and the left one does nothing.
		ModuleInterface.getInstance().showDialog(this, message, "",
				getResources().getString(R.string.retype_btn),
				new SDKDialogClickListener() {
					@Override
					public void rightButtonClick(String content) {
						logOut();/* 重新登录 */
					}

					@Override
					public void leftButtonClick(String content) {
					}
				});
	}

	/**
	 * 用户信息修改成功后跳转首页，登录
	 */
	final void logOut() {
		// The three login flags are cleared before the login window opens, so the user counts as
		// logged out until signing in again.
		SharedDbUitls.getInstance(mContext).setPreBoolean(
				"is_login", false);
		SharedDbUitls.getInstance(mContext).setPreBoolean(
				"is_login_double", false);
		SharedDbUitls.getInstance(mContext).setPreBoolean(
				"is_login_sms", false);
		// The window is anchored to a new View that is not attached to any layout. Its dismiss
		// listener runs the rest of the flow whether or not a login took place.
		ModuleInterface.getInstance().showLoginWindow(this , new View(this), false ,
				true, new OnLoginWindowDismissListener() {
					@Override
					public void onDismiss() {
						// After getUserInfo is called, isSendCid is set to the opposite of
						// islogin, and changeUserState is raised.
						AppConfig.getUserInfo(ChangePasswordActivity.this);
						AppConfig.changeUserState = true;
						if (AppConfig.islogin) {
							AppConfig.isSendCid = false;
						} else {
							AppConfig.isSendCid = true;
						}
						MenuFragment.updateMenu();

						// Opens the page keyed by code 000000 with type 100, then finishes this
						// activity so Back does not return to it.
						Bundle bundle = new Bundle();
						bundle.putInt("type", 100);
						PageIntent.getInstent().startIntent(
								ChangePasswordActivity.this, bundle, "000000");
						finish();
					}
				});
	}

	@Override
	public void onHttpFailure(String errorCode, String errorMsg) {
		// Only hides the progress bar; the entered values are kept.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onFailureShowDialog(String errorCode, String errorMsg) {
		// The fields are cleared unless TipUtil reports that the error is shown in a dialog
		// (INDIALOG).
		if (TipUtil.getInstant().judgeType(this, errorCode, errorMsg) != TipUtil.INDIALOG) {
			cleanAll();
		}
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onFailureShowPage(String errorCode, String errorMsg) {
		
	}

	private void cleanAll() {
		oldPasswordEdt.setText("");
		newPasswordEdt.setText("");
		confirmNewPasswordEdt.setText("");
	}
}
