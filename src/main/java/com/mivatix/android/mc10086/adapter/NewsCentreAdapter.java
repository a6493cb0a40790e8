/*
 * Lists push messages in rows, showing at most limit entries from the list. Both the list and the
 * limit can be replaced after construction. Each row is inflated fresh and marked with a "new"
 * icon unless its read flag is the string "true".
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.PushInfo;

import java.util.List;

/**
 * 推送消息列表适配器
 */
public class NewsCentreAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	private List<PushInfo> pushInfos;
	/**
	 * Upper bound on the rows shown; entries past it are never bound.
	 */
	private int limit;

	public NewsCentreAdapter(Context context, List<PushInfo> pushInfos,
			int limit) {
		this.context = context;
		this.pushInfos = pushInfos;
		this.limit = limit;
		inflater = LayoutInflater.from(this.context);
	}

	private PushInfo getPushInfoAt(int index) {
		return pushInfos.get(index);
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final void setPushInfos(List<PushInfo> pushInfos) {
		this.pushInfos = pushInfos;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. Otherwise the count is the smaller of limit and the list
		// size: limit 5 with 3 entries gives 3, and limit 5 with 10 entries gives 5.
		if (null == pushInfos) {
			return 0;
		} else {
			return limit < pushInfos.size() ? limit : pushInfos.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return getPushInfoAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every call and convertView is ignored, so no state carries
		// over from an earlier row.
		View view = inflater.inflate(R.layout.push_info_item_view, null);
		TextView pushTitle = (TextView) view
				.findViewById(R.id.push_title_display);
		TextView pushtimeDisplay = (TextView) view
				.findViewById(R.id.pushtimeDisplay);
		view.setBackgroundResource(R.drawable.form1_list2);
		// The read flag is compared as text, and only the exact string "true" counts as read. Read
		// rows lose the icon and get 22 px of left padding instead.
		if (getPushInfoAt(position).getPushHasRead().equals("true")) {
			pushTitle.setCompoundDrawables(null, null, null, null);
			pushTitle.setPadding(22, 0, 0, 0);
		} else {
			// 未读消息显示图标
			pushTitle.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.new_icon, 0, 0, 0);
		}
		pushtimeDisplay.setText(getPushInfoAt(position).getPushTime());
		pushTitle.setText(getPushInfoAt(position).getPushInfo());
		return view;
	}
}
