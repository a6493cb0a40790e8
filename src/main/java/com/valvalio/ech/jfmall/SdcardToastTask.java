/*
 * Shows a two-second toast asking the user to insert an SD card, on the activity of the task's
 * fragment; SdcardCopyTask runs it on the UI thread.
 */
package com.valvalio.ech.jfmall;

import com.lanviza.sdk.module.ModuleInterface;

class SdcardToastTask implements Runnable {
	
	
	final SdcardCopyTask task;
	
	SdcardToastTask(SdcardCopyTask aTask) {
		task = aTask;
	}

	@Override
	public void run() {
		ModuleInterface.getInstance().showToast(
				task.fragment.activity, "检测到您的手机未安装sd卡，请安装后再打开应用", 2000);
	}
}
