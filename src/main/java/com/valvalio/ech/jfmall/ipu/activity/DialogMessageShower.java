package com.valvalio.ech.jfmall.ipu.activity;

import android.app.AlertDialog;
import android.content.Context;

class DialogMessageShower implements MessageDialogShower {

	final BaseActivity activity;

	DialogMessageShower(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows message in an AlertDialog whose single button, labelled buttonText, only dismisses it.
	 */
	public void showMessageDialog(Context context, String message, final String buttonText) {
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		ab.setMessage(message);
		ab.setPositiveButton(buttonText, new DismissClickListener(this));
		ab.show();
	}
}
