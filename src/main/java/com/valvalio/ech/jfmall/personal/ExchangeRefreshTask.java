package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.view.ExchangeListAdapter;

/**
 * Shows the fetched exchange list, or its "nothing yet" text when it is empty.
 */
class ExchangeRefreshTask implements Runnable {
	final PersonalCurValueActivity activity;

	ExchangeRefreshTask(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exchangeLoading = false;
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.exchangeAdapter = new ExchangeListAdapter(activity, activity.exchangeModels);
		activity.exchangeList.setAdapter(activity.exchangeAdapter);
		activity.noExchangeText.setVisibility(activity.exchangeModels.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
