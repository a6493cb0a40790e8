/*
 * Binds one page of home menu entries into grid cells, using BaseListAdapter's row inflation and
 * ViewHolder. Each cell gets the entry's name and its icon by URL, and the icon loads with the
 * options of the owning HomeMenuAdapter.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;

import com.valvalio.ech.jfmall.adapter.BaseListAdapter;
import com.valvalio.ech.jfmall.adapter.ViewHolder;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.List;

class MenuItemAdapter extends BaseListAdapter<HomeMenuItem>{
	
	final HomeMenuAdapter parent;

	MenuItemAdapter(HomeMenuAdapter parent, Context ctx, int layoutId, List<HomeMenuItem> data) {
		
		super(ctx, layoutId, data);
		this.parent = parent;
	}

	@Override
	protected void bindView(ViewHolder holder, HomeMenuItem item) {
		
		holder.setText(GeneralUtil.findID("item_name"), item.getCategoryName());
		holder.setImageUrl(GeneralUtil.findID("item_ico"), item.getCategoryUrl(), parent.imageOptions);
	}
}
