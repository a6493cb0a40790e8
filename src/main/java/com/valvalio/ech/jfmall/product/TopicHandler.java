package com.valvalio.ech.jfmall.product;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valvalio.ech.jfmall.entity.TopicInfo;
import com.valvalio.ech.jfmall.entity.TopicProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 1 a page of the topic's wares (the first one also shows the topic: name, picture), 5 no more
 * wares, 7 a failure (obj the server's message, else the network's).
 */
class TopicHandler extends Handler {
	final SpecialTopicActivity activity;

	TopicHandler(SpecialTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		activity.loadingFlag = false;
		if (msg.what == 1) {
			List<TopicProductModel> wares = (List<TopicProductModel>) msg.obj;
			if (activity.topicProductList.isEmpty()) {
				activity.topicInfo = wares.get(0).getTopicInfo();
				activity.topicTitle = activity.topicInfo.getTopicName();
				activity.titleText.setText(activity.topicTitle);
				activity.imageLoader.displayImage(activity.topicInfo.getAdFileNames(), activity.topicImage, activity.displayOptions);
				activity.topicGrid.setAdapter(activity.topicAdapter);
			}
			activity.topicProductList.addAll(wares);
		} else if (msg.what == Global.INTEL_ERROR) {
			String text = msg.obj != null ? (String) msg.obj
					: activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		}
	}
}
