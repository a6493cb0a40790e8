package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.view.View;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

/**
 * "Look at the detail": the topic's description page, once the topic is loaded.
 */
class TopicDetailClickListener implements View.OnClickListener {
	final SpecialTopicActivity activity;

	TopicDetailClickListener(SpecialTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.topicInfo == null)
			return;
		Bundle bundle = new Bundle();
		bundle.putString("title", activity.topicTitle);
		bundle.putString("detail", activity.topicInfo.getAdDesc());
		activity.startActivity(GeneralUtil.findLayoutID("jfmall_special_topic_detail_layout"), SpecialTopicDetailWebView.class,
				bundle, activity);
	}
}
