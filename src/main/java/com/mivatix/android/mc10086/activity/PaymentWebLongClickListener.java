package com.mivatix.android.mc10086.activity;

import android.view.View;

/**
 * 屏蔽网页长按(复制菜单)
 */
class PaymentWebLongClickListener implements View.OnLongClickListener {
	final MainPaymentNewWebActivity activity;

	PaymentWebLongClickListener(MainPaymentNewWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
