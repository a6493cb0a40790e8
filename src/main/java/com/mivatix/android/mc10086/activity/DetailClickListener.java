package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.beans.CollectInsertBean;
import com.mivatix.android.mc10086.tools.BehaviorReporter;

/**
 * 营业厅详情的收藏按钮：已收藏则取消，否则加入收藏(类型1)
 */
class DetailClickListener implements View.OnClickListener {
	final BusinesShallInformationDetailActivity activity;

	DetailClickListener(BusinesShallInformationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.collectFlag == 1) {
			BehaviorReporter.deleteCollection(activity, activity.hallName, "1");
		} else {
			CollectInsertBean bean = new CollectInsertBean();
			bean.setType("1");
			bean.setValue_one(activity.detailBean.getHalltype());
			bean.setValue_two(activity.detailBean.getHalltime());
			bean.setValue_three(activity.hallAddress);
			bean.setValue_four(activity.detailBean.getHalltel());
			bean.setValue_five(activity.hallName);
			bean.setValue_latitude(activity.detailBean.getLatitude());
			bean.setValue_longitude(activity.detailBean.getLongitude());
			BehaviorReporter.saveCollection(activity, bean);
		}
		activity.refreshCollectState();
	}
}
