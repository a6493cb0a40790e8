/*
 * Binds GPRS usage records to striped list rows with seven text views, from online way to a fee
 * prefixed by the detail_list_fee string. getCount shows at most DetailListActivity.pageNum *
 * pageSize of the held items, so those static values decide how many rows appear. setItems swaps
 * the list, and the caller must then notify the adapter so the list redraws.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.activity.DetailListActivity;
import com.mivatix.android.userdef.detaillist.DetailOfGprsItemBean;

import java.util.List;

public class DetailListOfGprsAdapter extends BaseAdapter {
	private List<DetailOfGprsItemBean>  items;
	private final LayoutInflater	inflater;
	/**
	 * Shared across getView calls; it holds only the holder of the row being bound.
	 */
	private GprsItemHolder				holder	= null;
	private Context						context	= null;

	public DetailListOfGprsAdapter(Context context, List<DetailOfGprsItemBean> items) {
		this.items = items;
		this.context = context;

		this.inflater = LayoutInflater.from(this.context);
	}
	public final void setItems(List<DetailOfGprsItemBean> items) {
		this.items = items;
	}
	@Override
	public int getCount() {
			// The smaller of the list size and pageNum * pageSize, e.g. 12 items with pageNum 1
			// and pageSize 10 shows 10 rows. items must not be null.
			return (items.size() < DetailListActivity.pageNum * DetailListActivity.pageSize) ? items.size() : DetailListActivity.pageNum
					* DetailListActivity.pageSize;
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return placeholders; rows are identified only by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse their tagged holder; new rows inflate the layout and cache the seven
		// text views, found by literal resource IDs, in a holder stored as the tag.
		if (convertView != null){
			holder = (GprsItemHolder) convertView.getTag();
		}else {
			holder = new GprsItemHolder(this);
			convertView = inflater.inflate(R.layout.detail_list_gprs_item, null);
			holder.onlineWayView = (TextView) convertView.findViewById(2131099812);
			holder.communicationPlaceView = (TextView) convertView.findViewById(2131099813);
			holder.startTimeView = (TextView) convertView.findViewById(2131099814);
			holder.onlineTimeView = (TextView) convertView.findViewById(2131099815);
			holder.mealView = (TextView) convertView.findViewById(2131099816);
			holder.totalTrafficView = (TextView) convertView.findViewById(2131099820);
			holder.feeView = (TextView) convertView.findViewById(2131099821);
			convertView.setTag(holder);
		}
		holder.onlineWayView.setText(items.get(position).getOnlineWay());
		holder.communicationPlaceView.setText(items.get(position).getCommunicationPlace());
		holder.startTimeView.setText(items.get(position).getStartTime());
		holder.onlineTimeView.setText(items.get(position).getOnlineTime());
		holder.mealView.setText(items.get(position).getMeal());
		holder.totalTrafficView.setText(items.get(position).getTotalTraffic());
		// Only the fee gets a prefix; the other six fields are shown exactly as the record returns
		// them.
		holder.feeView.setText(context.getResources().getString(R.string.detail_list_fee)+items.get(position).getFee());
		
		// Light on even positions and dark on odd, reset on every bind so recycled rows stay
		// striped by position.
		if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.checkerboard_background_light);
        } else {
            convertView.setBackgroundResource(R.drawable.checkerboard_background_dark);
        }
		return convertView;
	}

}
