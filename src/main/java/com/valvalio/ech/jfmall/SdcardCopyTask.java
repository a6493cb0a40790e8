/*
 * Prepares the app's resource package on the SD card and reports through the UI handler. Without a
 * writable card it toasts and stops; otherwise it shows progress with code 41, copies the built-in
 * package if it is not there yet, then downloads resources into the card path. Every path,
 * failures included, ends with pendingReload set and code 42, which hides progress and checks
 * login.
 */
package com.valvalio.ech.jfmall;

import android.os.Message;

import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.FileUtil;
import com.valvalio.ech.jfmall.ipu.util.SdcardUtil;

import java.io.File;

/**
 * sd卡检测及资源加载任务
 */
class SdcardCopyTask implements Runnable {
	
	
	final JFMalllHomeFragment fragment;
	
	SdcardCopyTask(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void run() {
		try {
			if (!SdcardUtil.isSdcardWriteAble()) {
				fragment.activity.runOnUiThread(new SdcardToastTask(this));				
				fragment.dataLoaded = false;
				fragment.pendingReload = true;
				fragment.uiHandler.sendEmptyMessage(42);				
			} else {
				// dataLoaded stays true only while the copy and download run.
				fragment.dataLoaded = true;
				fragment.uiHandler.sendEmptyMessage(41);
				String path = AppConfig.getInstance().getAppPath();
				String sdPath = SdcardUtil.getSdcardPath() + File.separator + path;
				// 判断应用内置包是否已解压
				boolean flag = FileUtil.check(sdPath);
				// The copy is skipped when FileUtil.check reports the package already present at
				// sdPath.
				if (!flag) {
					FileUtil.copyFileOrDir(path, fragment.activity);
				}
				ResourceManager.downloadResource(fragment.uiHandler, sdPath);				
				fragment.dataLoaded = false;
				AppConstants.CHECK_SUCCESS = true;
				fragment.pendingReload = true;
				fragment.uiHandler.sendEmptyMessage(42);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the version config is cleared and the exception message rides in obj, so
			// the handler shows it as a toast.
			if (ResourceManager.versionConfig != null) {
				ResourceManager.versionConfig.clear();
			}
			fragment.dataLoaded = false;
			fragment.pendingReload = true;
			Message msgError = fragment.uiHandler.obtainMessage();
			msgError.what = 42;
			msgError.obj = e.getMessage();
			fragment.uiHandler.sendMessage(msgError);
		}
	}
}
