/*
 * Lists information items from a list of MobilityListBean, one row per bean, showing product name,
 * online date and an unread marker. getView inflates the row layout only when no view is recycled
 * and caches its child views in a holder kept as the view's tag. It then rebinds every field, so a
 * reused row keeps no state from its earlier bean. setBeans swaps the backing list, and getCount,
 * getItem and getView all read the current one.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.tools.MyLog;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.mobilitylist.MobilityListBean;

import java.util.List;

public class InformationsAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<MobilityListBean> beans;

	public InformationsAdapter(Context context, List<MobilityListBean> beans,int[] ids){
		MyLog.log();
		inflater = LayoutInflater.from(context);
		this.beans = beans;
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the current list.
	 */
	public MobilityListBean getBean(int position) {
		return beans.get(position);
	}
	/**
	 * BaseAdapter does not redraw by itself, so callers need notifyDataSetChanged after swapping
	 * the list.
	 */
	public void setBeans(List<MobilityListBean> beans) {
		this.beans = beans;
	}
	@Override
	public int getCount() {
		return beans.size();
	}
	@Override
	public Object getItem(int position) {
		return getBean(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InformationsViewHolder holder;
		if (convertView == null) {
			holder = new InformationsViewHolder(this);
			convertView = inflater.inflate(R.layout.informations_item,null);
			holder.unreadIcon = (ImageView) convertView.findViewById(R.id.unreadIcon);
			holder.productName = (TextView) convertView.findViewById(R.id.productName);
			holder.markIcon = (ImageView) convertView.findViewById(R.id.markIcon);
			holder.onlineDate = (TextView) convertView.findViewById(R.id.onlineDate);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.itemLayout);
			convertView.setTag(holder);
		} else {
			holder = (InformationsViewHolder) convertView.getTag();
		}
		MobilityListBean bean = beans.get(position);
		holder.productName.setText(bean.getProductname());
		// The mark icon is hidden on every row.
		holder.markIcon.setVisibility(View.GONE);
		holder.onlineDate.setText(bean.getOnline_date());

		// Only a read state of exactly "0" shows the unread icon; null or any other value sets it
		// INVISIBLE, which keeps the icon's space in the layout.
		String readState = bean.getReadState();
		if (bean != null && readState != null && readState.equals("0")) {
			holder.unreadIcon.setVisibility(View.VISIBLE);
		} else {
			holder.unreadIcon.setVisibility(View.INVISIBLE);
		}

		// Backgrounds alternate by position: even rows (0, 2, 4, ...) use group_a1 and odd rows
		// use group_a.
		if(position % 2 == 0){
			convertView.setBackgroundResource(R.drawable.group_a1);
		}else{
			convertView.setBackgroundResource(R.drawable.group_a);
		}

		return convertView;
	}
}
