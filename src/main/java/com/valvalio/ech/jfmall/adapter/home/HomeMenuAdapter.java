/*
 * Splits home menu entries into pages of up to five and gives each page one grid row. getView
 * builds or reuses a grid whose column count is set once. It fills the grid through a new
 * MenuItemAdapter with that page's slice from getPageItems, then tags the grid with its page
 * number and page size.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;

import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
	
	private Context context;
	private List<HomeMenuItem> items;
	private OnItemClickListener itemClickListener;
	private int columns;
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;

	public HomeMenuAdapter(Context context, List<HomeMenuItem> items, OnItemClickListener itemClickListener){
		
		this.context = context;
		this.items = items;
		this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
		// columns is the page size: the item count when there are fewer than five items, and five
		// otherwise. With a null list it stays 0.
		if (items != null) {
            if (this.items.size() < 5)
                columns = this.items.size();
			else
				columns = 5;
		}
	    imageOptions = GlobalUtil.getInstance(this.context).getImageOptions();
	}
	
	private List<HomeMenuItem> getPageItems(int p){
		List<HomeMenuItem> pageItems = new ArrayList<HomeMenuItem>();
		// Example with 12 items: page 2 starts at 10 and takes items 10 and 11, stopping at the
		// list's end.
		int start = p * columns;
		int k = 0;
		while (k < columns && start < items.size()) {
			pageItems.add(items.get(start));
			start++;
			k++;
		}
		return pageItems;
	}

	public int getCount() {
		
		// The page count is rounded up, so 12 items give 3 pages, 10 items give 2 and a null list
		// gives 0.
		return items == null ? 0 : ((items.size() % 5 == 0) ? (items.size() / 5) : ((items.size() / 5) + 1));
	}

	public Object getItem(int position) {
		
		return position;
	}

	public long getItemId(int position) {
		
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View root;
		MenuViewHolder holder;
		if (convertView == null) {
			holder = new MenuViewHolder(this);
			root = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_menu_grid_layout"), null, false);
			holder.gridView = (NoTouchGridView)root;
			holder.gridView.setNumColumns(columns);
			root.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
			root = convertView;
		}
		List<HomeMenuItem> pageItems = this.getPageItems(position);
		if (pageItems.size() > 0) {
			MenuItemAdapter adapterView = new MenuItemAdapter(this, context, GeneralUtil.findLayoutID("jfmall_home_menu_item"), pageItems);
			holder.gridView.setAdapter(adapterView);
			// A recycled grid keeps its listener, so the listener is set only once per grid.
			if (holder.gridView.getOnItemClickListener() == null) {
				holder.gridView.setOnItemClickListener(itemClickListener);
			}	
		}
		// With page 2 and size 5, the cell at index 1 in the grid is item 2 * 5 + 1 = 11 of the
		// full list.
		holder.gridView.setTag(GeneralUtil.findID("jfmall_menu_position"), position);
		holder.gridView.setTag(GeneralUtil.findID("jfmall_menu_size"), columns);
		return root;
	}

	
}
