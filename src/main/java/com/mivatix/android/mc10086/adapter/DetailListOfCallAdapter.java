/*
 * Binds call detail records to striped list rows, joining some fields into one text with the
 * detail_list_use_of_way string between them. Like the other detail adapters, getCount shows at
 * most DetailListActivity.pageNum * pageSize of the held items. setItems swaps the list, and the
 * caller must then notify the adapter so the list redraws.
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
import com.mivatix.android.userdef.detaillist.DetailOfCallItemBean;

import java.util.List;

public class DetailListOfCallAdapter extends BaseAdapter {
	private List<DetailOfCallItemBean>  items;
	private final LayoutInflater	inflater;
	/**
	 * Shared across getView calls; it holds only the holder of the row being bound.
	 */
	private CallItemHolder				holder	= null;
	private Context						context	= null;

	public DetailListOfCallAdapter(Context context, List<DetailOfCallItemBean> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	public final void setItems(List<DetailOfCallItemBean> items) {
		this.items = items;
	}
	@Override
	public int getCount() {
			// The smaller of the list size and pageNum * pageSize, e.g. 8 items with a 20-row page
			// shows 8, 30 items shows 20. items must not be null.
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
		// Recycled rows reuse their tagged holder; new rows inflate the layout and cache the six
		// text views, found by literal resource IDs, in a holder stored as the tag.
		if (convertView != null){
			holder = (CallItemHolder) convertView.getTag();
		}else {
			holder = new CallItemHolder(this);
			convertView = inflater.inflate(R.layout.detail_list_call_item, null);
			holder.callInfoView = (TextView) convertView.findViewById(2131099812);
			holder.startTimeView = (TextView) convertView.findViewById(2131099813);
			holder.placeView = (TextView) convertView.findViewById(2131099814);
			holder.mealPreferentialView = (TextView) convertView.findViewById(2131099815);
			holder.callTimeView = (TextView) convertView.findViewById(2131099816);
			holder.costView = (TextView) convertView.findViewById(2131099820);
			convertView.setTag(holder);
		}
		// Communication way, the detail_list_use_of_way string and the other party's number are
		// joined into one text.
		holder.callInfoView.setText(items.get(position).getCommunicationWay()+context.getResources().getString(R.string.detail_list_use_of_way)+items.get(position).getOtherTel());
		holder.startTimeView.setText(items.get(position).getStartTime());
		// Place and communication type are joined the same way, with the same separator string
		// between them.
		holder.placeView.setText(items.get(position).getCommunicationPlace()+context.getResources().getString(R.string.detail_list_use_of_way)+items.get(position).getCommunicationType());
		holder.mealPreferentialView.setText(items.get(position).getMealPreferential());
		holder.callTimeView.setText(items.get(position).getCommunicationTime());
		holder.costView.setText(context.getResources().getString(R.string.detail_list_fee)+items.get(position).getCost());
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
