/*
 * Adapts WlanDbBean entries to single-text rows showing getName. Rows are recycled through a
 * CityChooseforWlanAdapterViewHolder kept in the view tag.
 */
package com.lanviza.cmcc.view.home.citychoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.db.WlanDbBean;
import com.lanviza.lib.tools.DipUtil;

import java.util.List;

public class CityChooseforWlanAdapter extends BaseAdapter{
    private Context context=null;
    private List<WlanDbBean> list=null;
    
    public CityChooseforWlanAdapter(List<WlanDbBean>lists, Context contexts){
        this.list=lists;
        this.context=contexts; 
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
		// Ids are list positions, so they change when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityChooseforWlanAdapterViewHolder holder=null;
		
		if(convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.choosecityitem, null);
			holder=new CityChooseforWlanAdapterViewHolder(this);
			holder.cityNmae = (TextView) convertView.findViewById(R.id.textview);
			holder.img = (ImageView) convertView.findViewById(R.id.imgViewID);
			// Padding and the hidden image are applied once at inflation, and recycled rows keep
			// them.
			int left = DipUtil.Dp2px(context, 15);
			convertView.setPadding(left,left,left,left);
			holder.img.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else{
			holder = (CityChooseforWlanAdapterViewHolder)convertView.getTag();
		}
		// Only the text is rebound on each call, so a recycled row shows the entry at the current
		// position.
		holder.cityNmae.setText(list.get(position).getName());
		return convertView;
	}
}
