package com.valvalio.ech.jfmall.personal;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

/**
 * Cancelling a wait keeps the form as it is.
 */
class ModifyAddrProgressCancelListener implements OnProgressCancelCallBack {
	final ModifyAddrActivity activity;

	ModifyAddrProgressCancelListener(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}
}
