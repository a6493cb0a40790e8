package com.valvalio.ech.jfmall.ipu.activity;

import android.content.Context;

import com.lanviza.sdk.module.ModuleInterface;

class ModuleDialogShower implements MessageDialogShower {

	final IpuRootActivity activity;

	ModuleDialogShower(IpuRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showMessageDialog(Context context, String str1, String str2) {
		ModuleInterface.getInstance().showDialog(context, str1, null, str2,
				null, "", false, null);
	}
}
