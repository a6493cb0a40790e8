/*
 * Grid adapter that shows product names and highlights one position. The highlight starts at the
 * constructor's index and moves through setPosition; the caller must then call
 * notifyDataSetChanged, as BusinessProcessDetailActivity does, for the grid to redraw. The adapter
 * keeps the caller's list reference directly.
 */
package com.lanviza.cmcc.view.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mall.MallDetailProduceRes;

import java.util.ArrayList;

public class MallAdapter extends BaseAdapter {

	// =============================成员对象==================================
	private Context context = null;

	private ArrayList<MallDetailProduceRes> items = null;
	
	/**
	 * Index of the highlighted cell; a value outside the list simply highlights nothing.
	 */
	private int position = 0;
	
	private Holder myholder = null;

	/**
	 * 
	 * @param context
	 *            当前Activity
	 * @param items
	 *            产品集合
	 * @param index
	 *            默认选中的位置
	 */

	public MallAdapter(Context context, ArrayList<MallDetailProduceRes> items, int index) {
		this.context = context;
		this.items = items;
		this.position = index;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return items.size();
	}
	
	public void setPosition(int position){
		this.position = position;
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
	public View getView(int position, View view, ViewGroup parent) {
			// Each call inflates a new cell, so every cell's background is recomputed from the
			// current position on each redraw.
			myholder = new Holder();
			view = LayoutInflater.from(context).inflate(
					R.layout.mall_page_grid_list_item, null);
			myholder.textView = (TextView) view.findViewById(R.id.mall_grid_itemname);
		// Example: with position 1 highlighted, cell 1 gets the mall_detail_progr_bg_r background
		// and every other cell gets mall_detail_progr_bg.
		if(position==this.position){
			myholder.textView.setBackgroundResource(R.drawable.mall_detail_progr_bg_r);
		}
		else{
			myholder.textView.setBackgroundResource(R.drawable.mall_detail_progr_bg);
		}
		
		
		myholder.textView.setText(items.get(position).getProdName());
		
		return view ;
	}
	
	
	private class Holder{
		
		private TextView textView = null;
		
	}
	
}
