package com.brinofen.ipos2.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框
 */
public class BaseProgressDialog extends ProgressDialog {

	public BaseProgressDialog(Context context, String message) {
		super(context);
		setMessage(message);
	}
}
