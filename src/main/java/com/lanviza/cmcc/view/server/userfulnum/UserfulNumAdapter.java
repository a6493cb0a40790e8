/*
 * Holds the service-number rows and binds each one to a recycled row view, with the number as the
 * title and its description as the content. setData swaps in a new backing list, while setMoreData
 * appends to the current one; both then notify the list to redraw.
 */
package com.lanviza.cmcc.view.server.userfulnum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumRes;

import java.util.ArrayList;

/**
 * 有用的号码列表adapter
 */

public class UserfulNumAdapter extends BaseAdapter {

	// 数据类型格式
	private ArrayList<UserfulNumRes> items = null;
	// 上下文
	private android.content.Context context = null;

	public UserfulNumAdapter(ArrayList<UserfulNumRes> items,
			android.content.Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * [设置所有数据]
	 * @param items
	 */
	public void setData(ArrayList<UserfulNumRes> items) {
		// The given list is kept by reference, not copied, so a later setMoreData appends into
		// that same list. A null argument becomes an empty list, so getCount never sees null.
		if (items != null)
			this.items = items;
		else
			this.items = new ArrayList<UserfulNumRes>();
		notifyDataSetChanged();
	}
	
	/**
	 * [设置更多数据，添加到当前数据队列后面]
	 * @param list
	 */
	public void setMoreData(ArrayList<UserfulNumRes> list) {
		if(list != null) {
			this.items.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Description:view的缓存模型
	 */
	private class Holder {
		// 标题
		TextView title = null;
		// 内容
		TextView content = null;
		// 办理按钮
		Button button = null;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A view is inflated only when none is offered for reuse, and its child views are cached
		// in a Holder tag so that later binds skip findViewById.
		if (convertView == null) {
			convertView = android.view.LayoutInflater.from(context).inflate(
					R.layout.app_order_result_item, null);
			holder = new Holder();
			holder.title = (TextView) convertView
					.findViewById(R.id.order_result_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.order_result_message);
			holder.button = (Button) convertView
					.findViewById(R.id.order_result_button);
			holder.button.setBackgroundResource(R.drawable.action_sms);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.title.setText("");
		holder.content.setText("");
		holder.button.setText("");
		holder.button.setVisibility(View.VISIBLE);
		// The button is shown but made neither clickable nor focusable, so a touch on the row
		// reaches the list's item click listener instead of being taken by the button.
		holder.button.setClickable(false);
		holder.button.setFocusable(false);
		holder.title.setText(items.get(position).getComNumber());
		holder.content.setText(items.get(position).getFunDesc());
		return convertView;
	}

}
