package com.mivatix.android.mc10086.activity;

import android.widget.RadioGroup;

class CardPaymentActivity$1 implements RadioGroup.OnCheckedChangeListener {
	final CardPaymentActivity activity;

	CardPaymentActivity$1(CardPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
		// Both updates get the same id. Any other id, such as -1 when the group is cleared,
		// changes nothing.
		switch (checkedId) {
			case R.id.ownNumberRadio:
				CardPaymentActivity.updateRadioColors(activity, R.id.ownNumberRadio);
				CardPaymentActivity.updatePhoneInput(activity, R.id.ownNumberRadio);
				break;
			case R.id.otherNumberRadio:
				CardPaymentActivity.updateRadioColors(activity, R.id.otherNumberRadio);
				CardPaymentActivity.updatePhoneInput(activity, R.id.otherNumberRadio);
				break;
			default:
				break;
		}
	}
}
