/*
 * Caches the icon view and the name view of one category cell. Each is found on its first request
 * and reused for every later bind of that recycled cell.
 */
package com.valvalio.ech.jfmall.adapter.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

class CategoryViewHolder {

	final CategoryAdapter adapter;

	private View itemView;
	
	private ImageView iconView;
	
	private TextView nameView;

	public CategoryViewHolder(CategoryAdapter adapter, View view) {

		this.adapter = adapter;
		this.itemView = view;
	}


	public ImageView getImageView() {

		// A null lookup result is not cached, so the search runs again on the next call.
		if (iconView == null)
			iconView = (ImageView) itemView.findViewById(GeneralUtil.findID("category_icon"));
		return iconView;
	}
	
	public TextView getTextView()
	{
		if(nameView == null)
			nameView = (TextView)itemView.findViewById(GeneralUtil.findID("category_name"));
		return nameView;
	}
	
}
