package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.entity.GrantIntegralModel;

import java.util.ArrayList;

/**
 * Fetches the grant page's points history; the list is shown by grantTask, a failure reaches the handler.
 */
class GrantLoadThread extends Thread {
	final PersonalCurValueActivity activity;

	GrantLoadThread(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<GrantIntegralModel> models = activity.integralDao.getGrantIntegrals(activity, activity.handler);
		if (models != null) {
			activity.grantModels = models;
			activity.handler.post(activity.grantTask);
		}
	}
}
