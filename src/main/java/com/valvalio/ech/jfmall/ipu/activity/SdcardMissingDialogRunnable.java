/*
 * Shows the missing sd card message as a dialog with one button; run on the UI thread.
 */
package com.valvalio.ech.jfmall.ipu.activity;

class SdcardMissingDialogRunnable implements Runnable {

	final ResourceLoadRunnable loader;

	SdcardMissingDialogRunnable(ResourceLoadRunnable loader) {
		this.loader = loader;
	}

	public void run() {
		loader.activity.showMessageDialog(loader.activity, "检测到您的手机未安装sd卡，请安装后再打开应用", "确定");
	}
}
