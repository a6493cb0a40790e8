/*
 * Binds a list of point-detail records to rows of a ListView, five text fields per row. Each row
 * view is inflated once and reused; its TextViews are cached in a Holder kept as the view's tag.
 * The time, service number and points values are shown as they are. The operation type and point
 * type codes are turned into display text through the DefaultData lookup maps. setData only swaps
 * the list, so the caller must call notifyDataSetChanged afterwards, as the activity does.
 */
package com.lanviza.cmcc.view.home.integral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.integral.IntegralDetailItemResponse;
import com.lanviza.cmcc.core.util.DefaultData;

import java.util.List;

/**
 * 积分明细适配器
 */
public class IntegralDetailAdapter extends BaseAdapter {
	/**
	 * Context used only to get a LayoutInflater when a new row view is built.
	 */
	private Context mContext = null;
	private List<IntegralDetailItemResponse> list = null;

	public IntegralDetailAdapter(Context context, List<IntegralDetailItemResponse> mdata) {
		this.mContext = context;
		this.list = mdata;
	}

	public void setData(List<IntegralDetailItemResponse> mdata) {
		this.list = mdata;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids shift when the list is replaced.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralDetailItemResponse mItem = this.list.get(position);
		Holder h;
		if (convertView == null) {
			h = new Holder();
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.integral_detail_item_layout, null);
			h.text1 = (TextView) convertView.findViewById(R.id.text1);
			h.text2 = (TextView) convertView.findViewById(R.id.text2);
			h.text3 = (TextView) convertView.findViewById(R.id.text3);
			h.text4 = (TextView) convertView.findViewById(R.id.text4);
			h.text5 = (TextView) convertView.findViewById(R.id.text5);
			convertView.setTag(h);
		} else {
			h = (Holder) convertView.getTag();
		}
		// Recycled rows still hold the previous record's text, so every field is cleared first; a
		// null field then shows empty instead of stale data.
		h.text1.setText("");
		h.text2.setText("");
		h.text3.setText("");
		h.text4.setText("");
		h.text5.setText("");
		if (mItem.getCousTime() != null) {
			h.text1.setText(mItem.getCousTime());
		}
		if (mItem.getOpType() != null) {
			h.text2.setText((CharSequence) DefaultData.getOpType().get(mItem.getOpType()));
		}
		if (mItem.getServiceNum() != null ) {
			h.text3.setText(mItem.getServiceNum());
		}
		if (mItem.getCousPonit() != null ) {
			h.text4.setText(mItem.getCousPonit());
		}
		if (mItem.getPonitType() != null) {
			h.text5.setText((CharSequence) DefaultData.getPonitType().get(mItem.getPonitType()));
		}
		return convertView;
	}

	class Holder {
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
		TextView text5;
	}
}
