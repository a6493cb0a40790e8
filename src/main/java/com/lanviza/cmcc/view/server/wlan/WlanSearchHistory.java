package com.lanviza.cmcc.view.server.wlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.sHistory.WlanSearchHistoryInfo;
import com.lanviza.cmcc.core.db.WlanInfoDBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * WLAN热点搜索历史弹出框：显示最近的搜索词，点中一条回调监听者，可清空
 */
public class WlanSearchHistory {

	public interface OnHistoryClickListener {
		void onHistoryClick(WlanSearchHistoryInfo info);
	}

	private final Context mContext;
	private final OnHistoryClickListener listener;
	private final WlanInfoDBUtil dbUtil;
	private PopupWindow popupWindow = null;

	public WlanSearchHistory(Context context, OnHistoryClickListener listener) {
		this.mContext = context;
		this.listener = listener;
		this.dbUtil = new WlanInfoDBUtil(context);
	}

	public void saveKeyword(String keyword) {
		dbUtil.saveSearchHistory(keyword);
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 没有历史记录时不弹出
	 */
	public void show(View anchor) {
		final List<WlanSearchHistoryInfo> list = dbUtil.querySearchHistory();
		if (list == null || list.isEmpty()) {
			return;
		}
		List<String> keywords = new ArrayList<String>();
		for (WlanSearchHistoryInfo info : list) {
			keywords.add(info.getKeyword());
		}
		View view = LayoutInflater.from(mContext).inflate(R.layout.ui_wlan_hall_search_history, null);
		ListView listView = (ListView) view.findViewById(R.id.history_list);
		listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, keywords));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				dismiss();
				listener.onHistoryClick(list.get(position));
			}
		});
		view.findViewById(R.id.history_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dbUtil.clearSearchHistory();
				dismiss();
			}
		});
		popupWindow = new PopupWindow(view, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.showAsDropDown(anchor);
	}
}
