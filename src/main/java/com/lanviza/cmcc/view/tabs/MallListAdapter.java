/*
 * Binds a list of mall products to list rows, each showing an image, a product name and a
 * secondary name. getView reuses recycled rows through the Holder stored in each row's tag, so
 * child views are looked up only when a row is first inflated.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mall.MallListRes;
import com.lanviza.lib.tools.ImageLoadUtil;

import java.util.List;

/**
 * 商城商品列表
 */
public class MallListAdapter extends BaseAdapter {
	private List<MallListRes> mallList = null;
	private Context context= null;
	private LayoutInflater inflater = null;
	private static final int URL = 0x00;
	
	public MallListAdapter(Context mContext,List<MallListRes> list) {
		this.mallList = list;
		this.context = mContext;
		inflater = LayoutInflater.from(mContext);
	}
	@Override
	public int getCount() {
		return mallList.size();
	}

	@Override
	public MallListRes getItem(int position) {
		return this.mallList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable when the list is replaced.
		return position;
	}
	
	
	public void setData(List<MallListRes> list){
		// Only swaps the list reference; the caller must call notifyDataSetChanged before the list
		// view redraws.
		this.mallList = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder viewHolder = null;
		if(convertView ==null ){
			viewHolder = new Holder();
			convertView = inflater.inflate(
					R.layout.fragment_mall_item, null);
			viewHolder.leftImage = (ImageView)convertView.findViewById(R.id.left_image);
			viewHolder.title = (TextView)convertView.findViewById(R.id.title);
			viewHolder.simpleAbout = (TextView)convertView.findViewById(R.id.simple_about);
			convertView.setTag(viewHolder);
		}else{
			// A recycled row already carries the Holder set in the inflate branch, so no lookups
			// are repeated.
			viewHolder = (Holder)convertView.getTag();
		}
		final MallListRes mall = this.getItem(position);
		ImageLoadUtil.displayImage(viewHolder.leftImage, mall.getPathUrl(), 3);
		viewHolder.title.setText(mall.getProdName());
		
		viewHolder.simpleAbout.setText(mall.getProductSecName());
		return convertView;
	}
	
	public class Holder{
		ImageView leftImage;
		TextView title;
		TextView simpleAbout;
	}

}
