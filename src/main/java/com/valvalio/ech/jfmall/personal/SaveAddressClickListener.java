package com.valvalio.ech.jfmall.personal;

import android.view.View;

/**
 * Saves the changed address once the form is valid.
 */
class SaveAddressClickListener implements View.OnClickListener {
	final ModifyAddrActivity activity;

	SaveAddressClickListener(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (readForm(activity))
			activity.modifyAddress(activity.currentAddress);
	}

	/** Takes the form's values and checks them; false after the check has said what is wrong. */
	static boolean readForm(ModifyAddrActivity activity) {
		activity.name = activity.receiverNameEdit.getText().toString().trim();
		activity.telephone = activity.receiverMobileEdit.getText().toString().trim();
		activity.province = activity.provinceNameText.getText().toString();
		activity.city = activity.cityNameText.getText().toString();
		activity.area = activity.areaNameText.getText().toString();
		activity.detailAddress = activity.addressDetailEdit.getText().toString().trim();
		activity.postCode = activity.customerCodeEdit.getText().toString().trim();
		activity.checkFormat();
		return activity.formatValid;
	}
}
