/*
 * Dialog button listener that closes its dialog on any click, whichever button fired it.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final DialogMessageShower shower;

	DismissClickListener(DialogMessageShower shower) {
		this.shower = shower;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
