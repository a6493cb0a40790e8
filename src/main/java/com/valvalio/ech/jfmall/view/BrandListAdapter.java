package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The brands of a list, one row each with its name: brandName for all the app's brands, brand_name
 * for the brands of the user's brand (UserDao).
 */
public class BrandListAdapter extends BaseProductAdapter<HashMap<String, Object>> {
	public BrandListAdapter(Context context, ListView listView, ArrayList<HashMap<String, Object>> brands) {
		super(context, GeneralUtil.findLayoutID("jfmall_list_item_category_brand"), brands);
	}

	@Override
	public void initViews(int position, HashMap<String, Object> brand, View convertView) {
		Object name = brand.containsKey("brandName") ? brand.get("brandName") : brand.get("brand_name");
		((TextView) convertView.findViewById(GeneralUtil.findID("category_name"))).setText((String) name);
	}
}
