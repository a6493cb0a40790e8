/*
 * Binds hall rows showing name, prefixed address and distance, reusing row views through
 * ViewHolder tags. The backing list can be replaced or appended to. Neither setter calls
 * notifyDataSetChanged, so the list view only shows the new rows after the caller does.
 */
package com.lanviza.cmcc.view.server.hall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.hall.list.HallOnListInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * 营业厅列表适配器
 */

public class HallListAdapter extends BaseAdapter   {
	private final LayoutInflater mInflater;
	/**
	 * Held by reference, not copied, so addData appends to the caller's own list.
	 */
	private List<HallOnListInfo> mData;
	private Context mContext;

	public HallListAdapter(Context context, List<HallOnListInfo> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mData = list;
	}



	// 更新数据
	public void setListData(List<HallOnListInfo> list) {
		// A null list becomes an empty ArrayList so that a later addData has something to append
		// to.
		if (list == null) {
			mData = new ArrayList<HallOnListInfo>();
		} else {
			mData = list;
		}
	}

	// 追加数据
	public void addData(List<HallOnListInfo> list) {

		if (list != null) {
			// Appends in place, and a null argument is ignored.
			mData.addAll(list);
		}
	}

	@Override
	public int getCount() {
		// Zero for a null or an empty list.
		return (mData != null && mData.size() > 0) ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list; otherwise an out-of-range position throws from
		// the list itself.
		return (mData != null && mData.size() > 0) ? mData.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
		if (convertView == null) {
            holder = new ViewHolder();
            // Creates a new view from this layout
            convertView = mInflater.inflate(R.layout.hall_list_item, null);
            // Set up references to viewHolder
            holder.name = (TextView) convertView.findViewById(R.id.hall_list_item_name);
            holder.address = (TextView) convertView.findViewById(R.id.hall_list_item_address);
            holder.distance = (TextView) convertView.findViewById(R.id.hall_list_item_distance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
		HallOnListInfo data = mData.get(position);
		holder.name.setText(data.getBusName());
        // Every address is prefixed with the hall_address string resource.
        holder.address.setText(mContext.getResources().getString(R.string.hall_address)+data.getAddress());
        holder.distance.setText(data.getDistance());
		return convertView;
	}

	/**
	 * A ViewHolder record pattern that simplifies the use of AdapterViews
	 * like ListView and GridView.
	 */
	public final class ViewHolder {
	    public TextView name;
	    public TextView address;
	    public TextView distance;
	}
}
