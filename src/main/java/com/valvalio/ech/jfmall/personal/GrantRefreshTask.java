package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.view.GrantListAdapter;

/**
 * Shows the fetched grant list, or its "nothing yet" text when it is empty.
 */
class GrantRefreshTask implements Runnable {
	final PersonalCurValueActivity activity;

	GrantRefreshTask(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.grantLoading = false;
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.grantAdapter = new GrantListAdapter(activity, activity.grantModels);
		activity.grantList.setAdapter(activity.grantAdapter);
		activity.noGrantText.setVisibility(activity.grantModels.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
