/*
 * Backs the payment history ListView with CapHistoryinfo rows. It inflates pay_history_item only
 * when no recycled view is offered, and caches the three text fields in a ViewHolder stored as the
 * view's tag.
 */
package com.lanviza.cmcc.view.home.payhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.payhistory.CapHistoryinfo;
import com.lanviza.cmcc.core.util.DefaultData;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryListAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private ViewHolder holder = null;
	
	private List<CapHistoryinfo> arrayList = null;

	public PayHistoryListAdapter(Context context,List<CapHistoryinfo> capHistorylist) {
		mInflater = LayoutInflater.from(context);
		// A null list is replaced by an empty one so getCount returns 0 instead of failing.
		if (capHistorylist == null) {
			arrayList = new ArrayList<CapHistoryinfo>();
		} else {
			arrayList = capHistorylist;
		}
	}

	public int getCount() {
		return arrayList.size();
	}

	public Object getItem(int position) {
		return arrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null)  
			holder = (ViewHolder)convertView.getTag();  
		else {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.pay_history_item,null);
			holder.payTimeTxt = (TextView) convertView.findViewById(R.id.pay_time_txt);
			holder.payChannelTxt = (TextView) convertView.findViewById(R.id.pay_channel_txt);
			holder.payMoneyTxt = (TextView) convertView.findViewById(R.id.pay_money_txt);
			convertView.setTag(holder);
		}
		

		holder.payTimeTxt.setText(timeFomat(arrayList.get(position).getPaymentDate()));
		// The record's payment code is looked up in the DefaultData pay-type map, and the mapped
		// value is shown as the channel.
		holder.payChannelTxt.setText((CharSequence) DefaultData.getPayType().get(arrayList.get(position).getPaymentDateCode()));
		holder.payMoneyTxt.setText(""+arrayList.get(position).getStaffappprem());
		return convertView;
	}

	/**
	 * Splits on spaces and puts the first two parts on separate lines, so "A B" becomes A and B on
	 * two lines. Input with no space throws inside the try before the assignment and is returned
	 * unchanged, as are null and empty.
	 */
	private String timeFomat(String time){
		try {
			if(time != null && !"".equals(time)){
				String[] times = time.split(" ");
				time = times[0]+"\n"+times[1];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}
	class ViewHolder{
		public TextView payTimeTxt;
		public TextView payChannelTxt;
		public TextView payMoneyTxt;

	}
}
