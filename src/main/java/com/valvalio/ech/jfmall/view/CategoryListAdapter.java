package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The categories, one row each with its name (categoryName).
 */
public class CategoryListAdapter extends BaseProductAdapter<HashMap<String, Object>> {
	public CategoryListAdapter(Context context, ArrayList<HashMap<String, Object>> categories) {
		super(context, GeneralUtil.findLayoutID("jfmall_list_item_category"), categories);
	}

	@Override
	public void initViews(int position, HashMap<String, Object> category, View convertView) {
		((TextView) convertView.findViewById(GeneralUtil.findID("category_name")))
				.setText((String) category.get("categoryName"));
	}
}
