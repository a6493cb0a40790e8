/*
 * Shows message dialogs through the SDK's ModuleInterface.showDialog with only a message and one
 * button text, passing null or empty values for its other arguments.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.content.Context;

import com.lanviza.sdk.module.ModuleInterface;

class ModuleDialogShower implements MessageDialogShower {

	final IpuRootActivity activity;

	ModuleDialogShower(IpuRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showMessageDialog(Context context, String message, String buttonText) {
		ModuleInterface.getInstance().showDialog(context, message, null, buttonText,
				null, "", false, null);
	}
}
