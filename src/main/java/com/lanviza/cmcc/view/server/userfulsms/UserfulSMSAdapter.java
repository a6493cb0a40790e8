/*
 * Lists SMS templates, showing each row's name and code, and reveals a send button on the one
 * selected row. The activity sets the selected index through setPositionitem. getView shows the
 * button only at that index, and onClick opens an SMS compose screen addressed to SMSTO with the
 * selected row's code as the body. setData replaces the backing list and setMoreData appends to
 * it.
 */
package com.lanviza.cmcc.view.server.userfulsms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.userfulsms.UserfulSMSRes;

import java.util.ArrayList;

/**
 * 有用的短信列表adapter
 */

public class UserfulSMSAdapter extends BaseAdapter implements OnClickListener {

	// 数据类型格式
	private ArrayList<UserfulSMSRes> items = null;
	// 上下文
	private android.content.Context context = null;
	// 默认发送数据到10086
	private String SMSTO ="10086";
	// 接收点击item的相关位置
	private int positionitem = -1;

	public UserfulSMSAdapter(ArrayList<UserfulSMSRes> items,
			android.content.Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * [设置所有数据]
	 * 
	 * @param items
	 */
	public void setData(ArrayList<UserfulSMSRes> items) {
		if (items != null)
			this.items = items;
		else
			this.items = new ArrayList<UserfulSMSRes>();
		notifyDataSetChanged();
	}

	/**
	 * [设置更多数据，添加到当前数据队列后面]
	 * 
	 * @param list
	 */
	public void setMoreData(ArrayList<UserfulSMSRes> list) {
		if (list != null) {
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
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Both branches must set visibility because row views are recycled: a view that once held
		// the selected row would otherwise keep its button visible at another position.
		if (positionitem == position) {
			// 当前位置需显示发送按钮
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setOnClickListener(this);

		} else {
			holder.button.setVisibility(View.GONE);
		}
		holder.title.setText(items.get(position).getMsgName());
		holder.content.setText(items.get(position).getMsgCode());
		return convertView;
	}

	/**
	 * The index is a position in items, which the activity already shifts past the list header; -1
	 * means no row is selected.
	 */
	public void setPositionitem(int position) {
		positionitem = position;
	}

	@Override
	public void onClick(View v) {
		// With no row selected nothing is sent; otherwise the message body is the code of the row
		// at positionitem.
		if(positionitem!=-1){
			//点击item中的按钮,发送短信
			Uri smsToUri = Uri.parse("smsto:" + SMSTO);
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO,smsToUri);
			smsIntent.putExtra("sms_body", items.get(positionitem).getMsgCode());
			context.startActivity(smsIntent);
		}

	}

}
