package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The areas of one wheel (provinces, a province's cities, a city's districts), shown by name.
 */
public class AreaWheelAdapter extends ArrayAdapter<String> {
	private final List<AreaListItem> items;

	public AreaWheelAdapter(Context context, List<AreaListItem> items) {
		super(context, android.R.layout.simple_list_item_single_choice);
		this.items = items;
		for (AreaListItem item : items)
			add(item.getName());
	}

	public AreaListItem getItemData(int index) {
		return items.get(index);
	}
}
