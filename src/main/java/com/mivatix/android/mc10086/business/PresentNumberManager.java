package com.mivatix.android.mc10086.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.InputType;
import android.widget.EditText;

/**
 * 输入赠送号码的对话框：可直接输入，或从通讯录选取(请求码0，结果由页面交给setPresentNumber)
 */
public class PresentNumberManager {
	private static final PresentNumberManager instance = new PresentNumberManager();
	private EditText numberInput;
	private PresentNumberListener listener;

	public static PresentNumberManager getInstance() {
		return instance;
	}

	public void choosePresentNumber(final Activity activity, final PresentNumberListener listener) {
		this.listener = listener;
		numberInput = new EditText(activity);
		numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
		new AlertDialog.Builder(activity).setTitle("请输入赠送的手机号码").setView(numberInput)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onPresentNumber(numberInput.getText().toString().trim());
					}
				}).setNeutralButton("通讯录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(
								new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 通讯录选取的号码：直接作为赠送号码确认 **/
	public void setPresentNumber(String phoneNum) {
		if (listener != null) {
			listener.onPresentNumber(phoneNum);
		}
	}
}
