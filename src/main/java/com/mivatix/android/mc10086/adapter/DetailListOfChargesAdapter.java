/*
 * Binds collection-charge records to striped list rows with eight text views, the last a fee
 * prefixed by the detail_list_fee string. getCount shows at most DetailListActivity.pageNum *
 * pageSize of the held items, so those static values decide how far the list extends. setItems
 * swaps the list, and the caller must then notify the adapter so the list redraws.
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
import com.mivatix.android.userdef.detaillist.DetailOfCollectionChargesItemBean;

import java.util.List;

public class DetailListOfChargesAdapter extends BaseAdapter {
	private List<DetailOfCollectionChargesItemBean>  items;
	private final LayoutInflater	inflater;
	/**
	 * Shared across getView calls; it holds only the holder of the row being bound.
	 */
	private ChargesItemHolder			holder	= null;
	private Context						context	= null;

	public DetailListOfChargesAdapter(Context context, List<DetailOfCollectionChargesItemBean> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	public final void setItems(List<DetailOfCollectionChargesItemBean> items) {
		this.items = items;
	}
	@Override
	public int getCount() {
			// The smaller of the list size and pageNum * pageSize: pageNum 3, pageSize 10 and 45
			// items shows 30 rows; an empty list shows none. items must not be null.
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
		// Recycled rows reuse their tagged holder; new rows inflate the layout and cache all eight
		// text views in a holder stored as the tag.
		if (convertView != null){
			holder = (ChargesItemHolder) convertView.getTag();
		}else {
			holder = new ChargesItemHolder(this);
			// Every literal ID below must exist in this layout, or the matching holder field stays
			// null and its setText call fails.
			convertView = inflater.inflate(R.layout.detail_list_charges_item, null);
			holder.useWayView = (TextView) convertView.findViewById(2131099812);
			holder.startTimeView = (TextView) convertView.findViewById(2131099813);
			holder.businessNameView = (TextView) convertView.findViewById(2131099814);
			holder.servicePortView = (TextView) convertView.findViewById(2131099815);
			holder.serviceSupplyView = (TextView) convertView.findViewById(2131099816);
			holder.enterpriseCodeView = (TextView) convertView.findViewById(2131099820);
			holder.feeTypeView = (TextView) convertView.findViewById(2131099821);
			holder.feeView = (TextView) convertView.findViewById(2131099822);
			convertView.setTag(holder);
		}
		holder.useWayView.setText(items.get(position).getUseWay());
		holder.startTimeView.setText(items.get(position).getStartTime());
		holder.businessNameView.setText(items.get(position).getBusinesssName());
		holder.servicePortView.setText(items.get(position).getServicePort());
		holder.serviceSupplyView.setText(items.get(position).getServiceSupply());
		holder.enterpriseCodeView.setText(items.get(position).getEnterpriseCode());
		holder.feeTypeView.setText(items.get(position).getFeeType());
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
