package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * The form's main button: for an address being changed it deletes it, after asking; for a new one
 * it saves it once the form is valid.
 */
class ConfirmAddressClickListener implements View.OnClickListener {
	final ModifyAddrActivity activity;

	ConfirmAddressClickListener(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.type == 1)
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_del_add")), "取消", "确定",
					activity.dialogClickListener, "delete", true, null);
		else if (SaveAddressClickListener.readForm(activity))
			activity.saveAddressOnServer();
	}
}
