/*
 * Lets the signed-in user change their service password. onCreate binds the three inputs and the
 * submit button, loads the phone number from the USER_INFORMATION preferences and the current
 * password through the native Userface singleton, and loads the weak-password array. onClick
 * checks the input against those values and passes a ServerPwdInfoBean to BusinessManager. The
 * result arrives in onNewIntent under the "ResponseData" extra. On success, the new password is
 * read back from newPwdInput and stored encrypted through Userface, so the field must still hold
 * the submitted text when the reply arrives.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.common.sdk.Interface.OnLoginWindowDismissListener;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.decrypt.DecryptFileRetDataBean;
import com.mivatix.android.userdef.encryptfile.EncryptfileInputBean;
import com.mivatix.android.userdef.modifyserverpwd.ServerPwdInfoBean;
import com.mivatix.android.userdef.modifyserverpwd.ServerPwdRetDataBean;
import com.lanviza.lib.tools.DebugLog;

/**
 * 功能描述：修改服务密码
 */
public class PasswdModifyActivity extends CommonActivity implements
		View.OnClickListener {

	private Button submitBtn = null;// 提交按钮

	private EditText oldPwdInput = null;// 旧密码输入框
	private EditText newPwdInput = null;// 新密码输入框
	private EditText confirmPwdInput = null;// 确认密码输入框

	/**
	 * Filled from the "phone_number" preference. It is an empty string rather than null when that
	 * preference is absent, so the indexOf test at submit cannot throw.
	 */
	private String userPhone = null;
	/**
	 * Current password as decrypted by Userface. It is compared verbatim with the trimmed
	 * old-password input and reloaded on every onResume.
	 */
	private String userPwd = null;// 密码
	/**
	 * Loaded once in onCreate. At submit, each entry is searched for the new password as a
	 * substring.
	 */
	private String[] weakPwdList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is inherited from CommonActivity and is what every dialog here passes to
		// ModuleInterface, so it must be set before any dialog can be shown.
		context = this;
		setContentViewItem(R.layout.passwd_modify);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.unhead_text_pwdmodify));
		DebugLog.trace();

		DebugLog.trace();
		{
			oldPwdInput = (EditText) findViewById(R.id.oldPwdInput);
			newPwdInput = (EditText) findViewById(R.id.newPwdInput);
			confirmPwdInput = (EditText) findViewById(R.id.confirmPwdInput);
			oldPwdInput.setText("");
			newPwdInput.setText("");
			confirmPwdInput.setText("");
			submitBtn = (Button) findViewById(R.id.submitBtn);
			submitBtn.setOnClickListener(this);
		}

		// Sets userPhone and userPwd before any submit is possible; onResume repeats this so the
		// values stay current.
		loadUserInfo();

		{
			weakPwdList = getResources().getStringArray(R.array.weakpwdlist);
		}
	}

	private void loadUserInfo() {
		// 获取登录名与密码
		SharedPreferences userPreferences = getSharedPreferences(
				"USER_INFORMATION", Context.MODE_PRIVATE);
		// The decrypted record supplies both the stored password and a flag; the flag is only
		// logged and plays no part in validation.
		DecryptFileRetDataBean decryptFileRetDataBean = Userface
				.getUserfaceInstance().decryptFileRetData();
		String flag = decryptFileRetDataBean.getFlag();
		userPhone = userPreferences.getString("phone_number", "");
		userPwd = decryptFileRetDataBean.getDecryptFile();
		DebugLog.debug("登录flag:" + flag);
	}

	/**
	 * 提示信息的弹层
	 * 
	 * @param msg
	 *            信息资源
	 */
	private void showMessageDialog(final String msg) {
		// The dialog has only a confirm button and no listener, so closing it just returns the
		// user to the form with their input intact.
		ModuleInterface.getInstance().showDialog(context, msg, "",
				getResources().getString(R.string.common_determine), null, null);
	}

	OnLoginWindowDismissListener loginDismissListener = new PasswdLoginDismissListener(
			this);

	/**
	 * 提示信息弹层监听器
	 */
	SDKDialogClickListener dialogListener = new PasswdDialogClickListener(this);

	@Override
	public void onClick(View v) {
		DebugLog.trace();
		switch (v.getId()) {
		case R.id.submitBtn:
			// Stays null only on paths that return early; it is always filled once every check has
			// passed, before executeInterface runs.
			ServerPwdInfoBean modifyPwdInputBean = null;
			// 判断输入方面的检查
			{
				String oldPwdStr = oldPwdInput.getText().toString().trim();// 旧
				String newPwdStr = newPwdInput.getText().toString().trim();// 新
				String confirmPwdStr = confirmPwdInput.getText().toString()
						.trim();// 重复
				// 判断旧密码
				if (oldPwdStr.length() != 6 && oldPwdStr.length() != 8) {
					// The old password must be exactly 6 or 8 characters after trimming, e.g. a
					// 7-character entry stops here before being compared with the stored password.
					showMessageDialog(MessageTable.getMessages().get("MSG5037"));
					return;
				}
				// A null userPwd makes equals return false, so every attempt is then rejected at
				// this step.
				if (!oldPwdStr.equals(userPwd)) {
					showMessageDialog(MessageTable.getMessages().get("MSG5017"));
					return;
				}
				// Together with the next check this pins all three entries to one length, e.g. a
				// 6-character password can only be replaced by another 6-character one.
				if (newPwdStr.length() != oldPwdStr.length()) {
					showMessageDialog(MessageTable.getMessages().get("MSG5038")); // 新密码的长度应与原密码的长度一致
					return;
				}
				if (confirmPwdStr.length() != oldPwdStr.length()) {
					showMessageDialog(MessageTable.getMessages().get("MSG5038")); // 重复输入密码的长度应与原密码的长度一致
					return;
				}

				// 原密码和新密码不能相同
				if (newPwdStr.equals(oldPwdStr)) {
					showMessageDialog(MessageTable.getMessages().get("MSG5065"));
					return;
				}
				// Reached only when the lengths already agree, so a confirm entry of the wrong
				// length gets the length message rather than the mismatch message.
				if (!newPwdStr.equals(confirmPwdStr)) {
					showMessageDialog(MessageTable.getMessages().get("MSG5019"));
					return;
				}

				boolean isweak = false;
				// 弱密码或包含在手机号码中的密码不允许使用
				for (int i = 0; i < weakPwdList.length; i++) {
					// The list entry is tested for containing the new password. So 123456 is
					// flagged if any entry equals it or has it inside a longer string.
					if (weakPwdList[i].contains(newPwdStr)) {
						isweak = true;
						break;
					}
				}
				// Also rejects a new password that appears anywhere in the phone number, such as
				// its last six digits.
				if (isweak || userPhone.indexOf(newPwdStr) >= 0) {
					showMessageDialog(MessageTable.getMessages().get("MSG5039"));
					return;
				}

				// 以上验证都通过，设置供给接口的输入对象
				modifyPwdInputBean = new ServerPwdInfoBean();
				modifyPwdInputBean.setOldPwd(oldPwdStr);
				modifyPwdInputBean.setNewPwd(newPwdStr);
				modifyPwdInputBean.setCodeValue(2501);
				modifyPwdInputBean.setPhoneNum(userPhone);
			}
			{
				// 执行业务接口
				BusinessManager.getInstance().executeInterface(this,
						PasswdModifyActivity.class, modifyPwdInputBean, null);
			}
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc(); // 提醒系统及时回收
	}

	@Override
	protected void onResume() {
		// Clears every input so no password stays on screen after returning to this page, then
		// reloads the stored credentials so the next comparison uses the latest saved password.
		oldPwdInput.setText("");
		newPwdInput.setText("");
		confirmPwdInput.setText("");
		loadUserInfo();
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null) {
			return;
		}
		// 拿到接口转发过来的数据
		ServerPwdRetDataBean serverPwdRetDataBean = (ServerPwdRetDataBean) intent
				.getSerializableExtra("ResponseData");
		if (serverPwdRetDataBean == null
				|| "".equals(serverPwdRetDataBean.getRetCode())) {
			return;
		}
		// Only code 200 counts as success; any other code shows the server's messageinfo text
		// instead.
		if (serverPwdRetDataBean.getRetCode() == 200) {// 密码修改成功
			ModuleInterface.getInstance()
					.showDialog(context, "尊敬的用户，密码已修改成功！", null,
									getResources().getString(
											R.string.common_determine),
							dialogListener, null, false);

			{
				// 保存新密码
				String phoneNum = userPhone;
				// Read from the input field rather than from the submitted bean. This relies on
				// onNewIntent running before the following onResume, which clears the field.
				String passWord = newPwdInput.getText().toString().trim();

				Userface userfaceInstance = Userface.getUserfaceInstance();
				EncryptfileInputBean encryptfileInputBean = new EncryptfileInputBean();
				encryptfileInputBean.setPhoneNum(phoneNum);
				// Lengths are passed as decimal strings, e.g. an 11-digit phone number gives "11"
				// and a 6-character password gives "6".
				encryptfileInputBean.setPhoneLength(String.valueOf(phoneNum
						.length()));
				encryptfileInputBean.setFileString(passWord);
				encryptfileInputBean.setFileLength(String.valueOf(passWord
						.length()));
				// Stores the new password encrypted, so the next loadUserInfo compares future
				// old-password entries against it.
				userfaceInstance.encodingfileRetData(encryptfileInputBean);
			}

		} else {// 密码修改失败
			String strRetMsg = serverPwdRetDataBean.getMessageinfo();
			ModuleInterface.getInstance().showDialog(
					context, strRetMsg, null, getResources().getString(
							R.string.common_determine), null, null);
		}
	}

}
