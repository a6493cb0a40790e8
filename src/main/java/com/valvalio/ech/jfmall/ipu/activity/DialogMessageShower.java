package com.valvalio.ech.jfmall.ipu.activity;

import android.app.AlertDialog;
import android.content.Context;

class DialogMessageShower implements MessageDialogShower {

	final BaseActivity activity;

	DialogMessageShower(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows str1 in an AlertDialog whose single button, labelled str2, only dismisses it.
	 */
	public void showMessageDialog(Context context, String str1, final String str2) {
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		ab.setMessage(str1);
		ab.setPositiveButton(str2, new DismissClickListener(this));
		ab.show();
	}
}
