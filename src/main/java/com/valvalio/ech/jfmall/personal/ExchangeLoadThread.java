package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.entity.ExchangeIntegralModel;

import java.util.ArrayList;

/**
 * Fetches the exchange page's points history; the list is shown by exchangeTask, a failure reaches the handler.
 */
class ExchangeLoadThread extends Thread {
	final PersonalCurValueActivity activity;

	ExchangeLoadThread(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ExchangeIntegralModel> models = activity.integralDao.getExchangeIntegrals(activity, activity.handler);
		if (models != null) {
			activity.exchangeModels = models;
			activity.handler.post(activity.exchangeTask);
		}
	}
}
