package com.valvalio.ech.jfmall.personal;

import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.view.UseListAdapter;

/**
 * Shows the fetched use list, or its "nothing yet" text when it is empty.
 */
class UseRefreshTask implements Runnable {
	final PersonalCurValueActivity activity;

	UseRefreshTask(PersonalCurValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.useLoading = false;
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.useAdapter = new UseListAdapter(activity, activity.useModels);
		activity.useList.setAdapter(activity.useAdapter);
		activity.noUseText.setVisibility(activity.useModels.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
