package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * 已订购业务行的"退订"按钮：确认后退订(BusinessDialogListener)
 */
class AdapterButtonClickListener implements View.OnClickListener {
	final QueryBusinessActivity.MyAdapter adapter;
	final int position;

	AdapterButtonClickListener(QueryBusinessActivity.MyAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		QueryBusinessActivity act = adapter.act;
		act.selectedPosition = position;
		ModuleInterface.getInstance().showDialog(act,
				"确定要退订" + adapter.nodes.get(position).getBusName() + "吗？", null,
				act.getString(R.string.existing_business_dismiss), act.dialogClickListener, act.getString(R.string.cancel));
	}
}
