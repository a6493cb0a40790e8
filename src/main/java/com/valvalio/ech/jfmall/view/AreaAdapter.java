/*
 * Feeds AreaListItem entries to an adapter view by building a fresh AreaItemView from the item at
 * each position; getView passes true and getDropDownView passes false as the last argument.
 */
package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	private Context context;
    private List<AreaListItem> items;
   
    public AreaAdapter(Context context, List<AreaListItem> items) {
        this.context = context;
        this.items = items;
    }
    
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		AreaListItem item = items.get(position);
		
		// convertView is ignored, so every call allocates a new view.
		return new AreaItemView(this,context,item,false);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaListItem item = items.get(position);
		
		return new AreaItemView(this,context,item,true);
	}

}
