package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.entity.IntegralUseModel;

import java.util.ArrayList;

/**
 * Fetches the use page's points history; the list is shown by useTask, a failure reaches the handler.
 */
class UseLoadThread extends Thread {
	final PersonalCurValueActivity activity;

	UseLoadThread(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<IntegralUseModel> models = activity.integralDao.getIntegralUses(activity, activity.handler);
		if (models != null) {
			activity.useModels = models;
			activity.handler.post(activity.useTask);
		}
	}
}
