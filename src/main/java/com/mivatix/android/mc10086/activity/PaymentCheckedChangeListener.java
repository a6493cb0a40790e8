/*
 * Handles check changes from all three radio groups of MainPaymentActivity. Each case recolours
 * and switches panels through the activity's static helpers, and some cases also set where a
 * picked contact goes, re-query, or change the amount.
 */
package com.mivatix.android.mc10086.activity;

import android.widget.RadioGroup;

import com.mivatix.android.mc10086.R;

class PaymentCheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{

	PaymentCheckedChangeListener(MainPaymentActivity activity){
		owner = activity;
	}
	final MainPaymentActivity owner;
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		switch (checkedId) {
		case R.id.payment_my:
			owner. contactTarget = "0";

			// Re-queries only when paying for the own number and no type has loaded yet.
			if (owner. ownNumberRadio.isChecked()
					&& (owner. userType == null || "".equals(owner. userType))) {
				owner.queryFeepayableInfo();
			}

			MainPaymentActivity.updateRadioTextColors(owner, R.id.payment_my);
			MainPaymentActivity.updatePaymentPanels(owner, R.id.payment_my);
			break;
		case R.id.payment_him:
			owner. contactTarget = "1";

			MainPaymentActivity.updateRadioTextColors(owner, R.id.payment_him);
			MainPaymentActivity.updatePaymentPanels(owner, R.id.payment_him);
			// Resets the phone source to the login number, which runs this listener again for that
			// radio.
			owner. loginPhoneRadio.setChecked(true);

			break;
		case R.id.payment_phone_login_radio:
			MainPaymentActivity.updateRadioTextColors(owner, R.id.payment_phone_login_radio);
			MainPaymentActivity.updatePaymentPanels(owner, R.id.payment_phone_login_radio);

			break;
		case R.id.payment_phone_input:
			MainPaymentActivity.updateRadioTextColors(owner, R.id.payment_phone_input);
			MainPaymentActivity.updatePaymentPanels(owner, R.id.payment_phone_input);

			break;
		case R.id.payment_own_number:

			// With data loaded, a "02" type with a non-zero amount due refills the amount field;
			// with no data, a query is started instead.
			if (owner. userType != null
					&& !""
							.equals(owner. userType)) {
				if (owner. userType.equals("02")
						&& !"0.00"
								.equals(owner. feepayableData
										.getPayamount())) {
					owner. amountEdit
							.setText(owner. feepayableData
									.getPayamount());
				}
			} else {
				owner. queryFeepayableInfo();
			}

			MainPaymentActivity.updateRadioTextColors(owner, R.id.payment_own_number);
			MainPaymentActivity.updatePaymentPanels(owner, R.id.payment_own_number);
			break;

		case R.id.payment_other_number:

			MainPaymentActivity.updateRadioTextColors(owner, R.id.payment_other_number);
			MainPaymentActivity.updatePaymentPanels(owner, R.id.payment_other_number);
			// Paying for another number empties the amount field.
			owner. amountEdit.setText("");

			break;
		default:
			break;
		}
	
	}
	
}
