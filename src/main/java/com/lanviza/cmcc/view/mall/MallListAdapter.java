/*
 * Binds MallListRes items to list rows showing an icon, a product name and a secondary name. Rows
 * are recycled: a row view is inflated once, and a Holder stored in its tag caches the child views
 * for later binds. setData only swaps the list reference, so the caller must call
 * notifyDataSetChanged afterwards, as BusinessProcessActivity does.
 */
package com.lanviza.cmcc.view.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mall.MallListRes;
import com.lanviza.lib.tools.ImageUtil;

import java.util.List;

public class MallListAdapter extends BaseAdapter {
	
	// =============================成员对象==================================
	private List<MallListRes> items = null;

	private Context context = null;

	private LayoutInflater inflater = null;

	private final static int URL = 0;

	/**
	 * 
	 * @param context
	 *            当前Activity
	 * @param items
	 *            商务办理列表集合
	 */

	public MallListAdapter(Context context, List<MallListRes> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only replaces the reference; the list does not redraw until notifyDataSetChanged is called.
	 */
	public void setData(List<MallListRes> data){
		this.items = data;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null; BusinessProcessActivity only passes non-null lists here.
		return items.size();
	}

	@Override
	public MallListRes getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		// A null view means no recycled row is available, so one is inflated and its children are
		// looked up once.
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.mall_page_list_item, null);
			holder.leftImage = (ImageView) view.findViewById(R.id.mall_table_leftimg);
			holder.title = (TextView) view.findViewById(R.id.mall_table_title);
			holder.simpleAbout = (TextView) view.findViewById(R.id.mall_table_simpleabout);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}

		MallListRes channelListRes = getItem(position);
        // Every field is set on each bind, overwriting what a recycled row showed for an earlier
        // position.
        ImageUtil.Display(holder.leftImage, channelListRes.getPathUrl(),3);
		holder.title.setText(channelListRes.getProdName());
		holder.simpleAbout.setText(channelListRes.getProductSecName());
		return view;
	}

	/**
	 * Caches the three child views of a row so recycled rows skip findViewById.
	 */
	public class Holder {
		
		ImageView leftImage;
		TextView title;
		TextView simpleAbout;

	}

}
