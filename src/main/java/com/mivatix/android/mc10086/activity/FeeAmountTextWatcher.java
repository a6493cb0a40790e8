package com.mivatix.android.mc10086.activity;

/**
 * 应缴费用显示后的金额输入监听(同AmountTextWatcher)
 */
class FeeAmountTextWatcher extends AmountTextWatcher {
	FeeAmountTextWatcher(MainPaymentActivity activity) {
		super(activity);
	}
}
