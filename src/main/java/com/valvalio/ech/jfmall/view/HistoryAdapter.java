package com.valvalio.ech.jfmall.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.personal.HistoryActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * The visited wares: name and original points.
 */
public class HistoryAdapter extends BaseAdapter {
	private final HistoryActivity activity;
	private final List<ProductModel> products;

	public HistoryAdapter(HistoryActivity activity, ListView listView, List<ProductModel> products) {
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
			convertView = LayoutInflater.from(activity).inflate(GeneralUtil.findLayoutID("jfmall_history_item"),
					parent, false);
		ProductModel ware = products.get(position);
		((TextView) convertView.findViewById(GeneralUtil.findID("product_name"))).setText(ware.getProduct_name());
		((TextView) convertView.findViewById(GeneralUtil.findID("product_price"))).setText(ware.getOriginalIntegral());
		return convertView;
	}
}
