/*
 * Binds value-added service records to striped list rows showing use way, start time, business
 * name, service port and fee. getCount caps the rows at DetailListActivity.pageNum * pageSize, so
 * raising those static values lets more of the held list show without a new adapter. setItems
 * swaps the list; the caller must then notify the adapter so the list redraws.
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
import com.mivatix.android.userdef.detaillist.DetailOfAddServiceItemBean;

import java.util.List;

public class DetailListOfAddServiceAdapter extends BaseAdapter {
	private List<DetailOfAddServiceItemBean>  items;
	private final LayoutInflater	inflater;
	/**
	 * Shared across getView calls; it holds only the holder of the row being bound.
	 */
	private ServiceItemHolder			holder	= null;
	private Context						context	= null;

	public DetailListOfAddServiceAdapter(Context context, List<DetailOfAddServiceItemBean> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	public final void setItems(List<DetailOfAddServiceItemBean> items) {
		this.items = items;
	}
	@Override
	public int getCount() {
			// The smaller of the list size and pageNum * pageSize: 25 items with pageNum 2 and
			// pageSize 10 shows 20 rows, 15 items shows all 15. items must not be null, since
			// size() is called on it.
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
		if (convertView != null){
			holder = (ServiceItemHolder) convertView.getTag();
		}else {
			holder = new ServiceItemHolder(this);
			convertView = inflater.inflate(R.layout.detail_list_add_service_item, null);
			// The five text views are looked up by literal resource IDs, which must exist in the
			// inflated layout or setText below fails.
			holder.useWayView = (TextView) convertView.findViewById(2131099812);
			holder.startTimeView = (TextView) convertView.findViewById(2131099813);
			holder.businessNameView = (TextView) convertView.findViewById(2131099814);
			holder.servicePortView = (TextView) convertView.findViewById(2131099815);
			holder.feeView = (TextView) convertView.findViewById(2131099816);
			convertView.setTag(holder);
		}
		holder.useWayView.setText(items.get(position).getUseWay());
		holder.startTimeView.setText(items.get(position).getStartTime());
		holder.businessNameView.setText(items.get(position).getBusinesssName());
		holder.servicePortView.setText(items.get(position).getServicePort());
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
