/*
 * Turns background results into UI updates for the category screen, running on the main thread
 * because the activity builds it in onCreate. A load-finished message builds the top tabs and the
 * pager. Each error message hides the progress panel and, unless the activity is finishing, shows
 * an SDK dialog with the matching text. All messages are ignored while the current thread is
 * interrupted.
 */
package com.valvalio.ech.jfmall.activity.category;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.lanviza.sdk.module.ModuleInterface;

class ActivityHandler extends Handler {

	ActivityHandler(JFMallCategoryActivity jfmallcategoryactivity) {
		activity = jfmallcategoryactivity;
	}

	@Override
	public void handleMessage(Message message) {
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		switch (message.what) {
		case Global.LOAD_CATEGORY_DATA:
			activity.buildTopCategories();
			activity.setupSubPager();
			activity.progressLayout.setVisibility(View.GONE);
			break;
		// Case 3 only hides the progress panel and shows no dialog.
		case 3:
			activity.progressLayout.setVisibility(View.GONE);
			return;
		case Global.INTEL_ERROR:
			activity.progressLayout.setVisibility(View.GONE);
			if (!activity.isFinishing()) {
				String errorCode = "";
				// Text in obj takes priority. Otherwise a positive arg1 is prefixed as a bracketed
				// code, so arg1 = 404 gives "[404]" followed by the network-failure string.
				if (message.obj != null) {
					activity.errorMessage = (String) message.obj;
				} else {
					if (message.arg1 > 0) {
						errorCode = "[" + message.arg1 + "]";
						activity.errorMessage = errorCode
								+ activity.getResources().getString(
										GeneralUtil
												.findStringID("jfmall_network_failed"));
					} else {
						activity.errorMessage = activity
								.getResources()
								.getString(
										GeneralUtil
												.findStringID("jfmall_network_failed"));
					}
				}
				// The text is also kept in activity.errorMessage. The activity receives the
				// dialog's button callbacks, and those callbacks do nothing.
				ModuleInterface.getInstance().showDialog(activity,
						activity.errorMessage, null, "确定", activity, "", true,
						null);
			}
			break;
		case Global.CONNECTION_OUTTIME:
			activity.progressLayout.setVisibility(View.GONE);
			if (!activity.isFinishing()) {
				ModuleInterface.getInstance().showDialog(
						activity,
						activity.getResources().getString(
								GeneralUtil.findStringID("jfmall_time_out")),
						null, "确定", activity, "noLogin", false, null);
			}
			break;
		// The dialog shows obj as given, so the sender must put the message string there.
		case Global.VERTION_ERROR:
			activity.progressLayout.setVisibility(View.GONE);
			if (!activity.isFinishing()) {
				ModuleInterface.getInstance().showDialog(activity,
						(String) message.obj, null, "确定", activity,
						"vertionError", true, null);
			}
			break;
		default:
			break;
		}
	}

	final JFMallCategoryActivity activity;
}
