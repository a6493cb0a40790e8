/*
 * Prepares local resources before the first page loads; without a writable sd card it shows a
 * dialog on the UI thread and stops. Otherwise it copies the bundled app directory to the sd card
 * when it is missing, then hands the handler and sd path to ResourceManager.downloadResource while
 * progress shows. It then marks the check successful and calls onResourcesReady. handled stays
 * true throughout, which blocks back and left-button handling.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.os.Message;

import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.FileUtil;
import com.valvalio.ech.jfmall.ipu.util.SdcardUtil;

import java.io.File;

class ResourceLoadRunnable implements Runnable {
	final BaseActivity activity;

	ResourceLoadRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			boolean flag = SdcardUtil.isSdcardWriteAble();
			if (!flag) {
				activity.runOnUiThread(new SdcardMissingDialogRunnable(this));
				return;
			}
			activity.handled = true;
			activity.handler.sendEmptyMessage(1);
			String path = AppConfig.getInstance().getAppPath();
			String aPath = SdcardUtil.getSdcardPath() + File.separator
					+ path;
			// Copy the bundled resources to the sd card when they are not there yet
			if (!FileUtil.check(aPath)) {
				FileUtil.copyFileOrDir(
						path, activity);
			}
			ResourceManager.downloadResource(activity.handler, aPath);
			activity.handled = false;
			AppConstants.CHECK_SUCCESS = true;
			activity.handler.sendEmptyMessage(0);
			activity.onResourcesReady();
		} catch (Exception ex) {
			ex.printStackTrace();
			if (ResourceManager.versionConfig != null) {
				ResourceManager.versionConfig.clear();
			}
			activity.handled = false;
			Message msg = activity.handler.obtainMessage();
			msg.what = 0;
			msg.obj = ex.getMessage();
			activity.handler.sendMessage(msg);
		}
	}
}
