/*
 * Shows after-sales service points, one row per entry, with the name, the address and a hotline
 * line. The hotline line is a string resource followed by the entry's hotline value. Child views
 * are looked up once per inflated row and kept in a holder stored as the view's tag. Rows
 * alternate between two backgrounds by position.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListItemBean;

import java.util.List;

/**
 * 售后网点 查询结果列表适配器
 */
public class QueryAfterSalesPlaceAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Reassigned on each getView call, so it only refers to the holder of the row being bound.
	 */
	private AfterSalesPlaceViewHolder holder = null;
	/**
	 * Read by getCount and getView without a null check, so it must be non-null while the adapter
	 * is attached.
	 */
	private List<TerminalsaleListItemBean> places = null;
	private Context context = null;

	public QueryAfterSalesPlaceAdapter(Context context,
			List<TerminalsaleListItemBean> places) {
		inflater = LayoutInflater.from(context);
		this.places = places;
		this.context = context;
	}

	/**
	 * Replaces the reference only; notifyDataSetChanged must follow for the list view to re-read
	 * it.
	 */
	public final void setPlaces(List<TerminalsaleListItemBean> places) {
		this.places = places;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return places.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Rows are read straight from places in getView, not through this method.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view returns its holder from the tag; a new view is inflated and its three
		// text views are stored in a new holder.
		if (null != convertView) {
			holder = (AfterSalesPlaceViewHolder) convertView.getTag();
		} else {
			holder = new AfterSalesPlaceViewHolder(this);
			convertView = inflater.inflate(R.layout.market_provide_show_demo,
					null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.marketProvideName);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.marketProvideAddress);
			holder.hotlineText = (TextView) convertView.findViewById(R.id.hotLink);
			convertView.setTag(holder);
		}
		holder.nameText.setText(places.get(position).getName());
		holder.addressText.setText(places.get(position).getAddr());
		holder.hotlineText.setText(context
				.getResources()
				.getString(R.string.Market_provide_search_hotline_editer_string)
				+ places.get(position).getHotl());
		// Even positions get form1_list1 and odd positions get form1_list2, so position 0 and
		// position 1 differ. The background is set on every bind because recycled views move
		// between positions.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.form1_list1);
		} else {
			convertView.setBackgroundResource(R.drawable.form1_list2);
		}
		return convertView;
	}
}
