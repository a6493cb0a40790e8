package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotListItemBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.List;

/**
 * Renders hotspot rows from a list held by reference. The caller must call setItems after swapping
 * lists, then notify.
 */
public class WlanInformationActivity$MyAdapter extends BaseAdapter {
	private List<WlanHotspotListItemBean> items;
	private final LayoutInflater inflater;
	final WlanInformationActivity activity;

	public WlanInformationActivity$MyAdapter(WlanInformationActivity activity1, Context context,
			List<WlanHotspotListItemBean> items) {
		super();
		activity = activity1;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public final void setItems(List<WlanHotspotListItemBean> items) {
		this.items = items;
	}

	/**
	 * items must be non-null, or this throws NullPointerException.
	 */
	public final int getCount() {
		return items.size();
	}

	/**
	 * Returns no item or id. Click handling reads hotspotList directly.
	 */
	public final Object getItem(final int i) {
		return null;
	}

	public final long getItemId(final int i) {
		return 0;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		DebugLog.trace();
		HotspotViewHolder holder = null;

		// Reuses recycled rows through the holder stored in the tag.
		if (convertView == null) {
			holder = new HotspotViewHolder(this);
			convertView = inflater.inflate(R.layout.wlan_list_view, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.hotspotName);

			holder.addressView = (TextView) convertView
					.findViewById(R.id.hotspotAddress);

			holder.distanceView = (TextView) convertView
					.findViewById(R.id.hotspotDistance);

			convertView.setTag(holder);
		} else {

			holder = (HotspotViewHolder) convertView.getTag();
		}
		// Set on every bind because recycled rows keep the background of their previous position.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.item_a_bg);
		} else {
			convertView.setBackgroundResource(R.drawable.item_a_bg2);
		}

		holder.nameView.setText(items.get(position).getName());

		holder.addressView.setText("地址:"
				+ items.get(position).getAddress());

		holder.distanceView.setText(items.get(position).getDIST());
		return convertView;
	}
}
