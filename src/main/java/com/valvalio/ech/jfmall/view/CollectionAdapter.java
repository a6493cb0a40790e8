package com.valvalio.ech.jfmall.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.personal.MyCollectionActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * The favourites: a check box (the activity's states), name, original points and a cart button.
 */
public class CollectionAdapter extends BaseAdapter {
	private final MyCollectionActivity activity;
	private final List<ProductModel> products;

	public CollectionAdapter(MyCollectionActivity activity, ListView listView, List<ProductModel> products) {
		this.activity = activity;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(GeneralUtil.findLayoutID("jfmall_collection_item"),
					parent, false);
		ProductModel ware = products.get(position);
		((TextView) convertView.findViewById(GeneralUtil.findID("product_name"))).setText(ware.getProduct_name());
		((TextView) convertView.findViewById(GeneralUtil.findID("product_price"))).setText(ware.getOriginalIntegral());
		CheckBox box = (CheckBox) convertView.findViewById(GeneralUtil.findID("select_item"));
		box.setChecked(activity.getState().get(position));
		box.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.getState().set(position, ((CheckBox) v).isChecked());
			}
		});
		convertView.findViewById(GeneralUtil.findID("add_cart")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.addToCar(position);
			}
		});
		return convertView;
	}
}
