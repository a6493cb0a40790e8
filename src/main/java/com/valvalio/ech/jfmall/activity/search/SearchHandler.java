/*
 * Applies background results to the search screen's views. Message 200 carries a SearchHotKey list
 * that is stored in the activity and fed to both hot-keyword adapters. Message 29, sent by
 * CleanHistoryClickListener, switches to the no-history layout. Other codes are ignored.
 */
package com.valvalio.ech.jfmall.activity.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valvalio.ech.jfmall.entity.SearchHotKey;

import java.util.ArrayList;

class SearchHandler extends Handler{

	final SearchMenuActivityHasHirstory activity;

	SearchHandler(SearchMenuActivityHasHirstory activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// No message is handled once the current thread has been interrupted.
		if (!Thread.currentThread().isInterrupted()) {

			switch (msg.what) {

			case 200:
				// 将解析的数据在活动中显示
				activity.hotKeys = (ArrayList<SearchHotKey>) msg.obj;
				// hotKeys is shared with the hot-keyword click listeners, which index it by
				// position, so it is stored before the adapters are refreshed.
				activity.hotGridAdapter.setData(activity.hotKeys);
				activity.hotGalleryAdapter.setData(activity.hotKeys);
				// The tags and divider are only ever made visible here, so an empty list leaves
				// them as the layout set them.
				if (activity.hotKeys.size() > 0) {
					activity.noHistoryTag.setVisibility(View.VISIBLE);
					activity.historyTag.setVisibility(View.VISIBLE);
					activity.dividerLine.setVisibility(View.VISIBLE);
				}
				activity.hotGridAdapter.notifyDataSetChanged();
				activity.hotGalleryAdapter.notifyDataSetChanged();

				break;

			
			case 29:// 清空成功
				// The layout is switched without reloading any list; onResume later rebuilds
				// history from the database.
				activity.historyLayout.setVisibility(View.GONE);
				activity.noHistoryLayout.setVisibility(View.VISIBLE);
				break;
			
			default:
				break;
			}
		}

		super.handleMessage(msg);
	}

}
