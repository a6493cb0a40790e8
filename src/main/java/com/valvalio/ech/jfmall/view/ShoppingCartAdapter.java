package com.valvalio.ech.jfmall.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.SimpleProductModel;
import com.valvalio.ech.jfmall.personal.ShoppingCartActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * The cart's rows: a check box (the activity's states), name, points and quantity; the quantity
 * opens the quantity dialog. Checking a row updates the screen's count and points of the checked
 * rows.
 */
public class ShoppingCartAdapter extends BaseAdapter {
	private final ShoppingCartActivity activity;
	private final List<SimpleProductModel> items;

	public ShoppingCartAdapter(ShoppingCartActivity activity, ListView listView, List<SimpleProductModel> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(
					GeneralUtil.findLayoutID("jfmall_shoppingcart_item"), parent, false);
		SimpleProductModel item = items.get(position);
		((TextView) convertView.findViewById(GeneralUtil.findID("product_name"))).setText(item.getProduct_name());
		((TextView) convertView.findViewById(GeneralUtil.findID("product_price")))
				.setText(String.valueOf(item.getCurrentIntegral()));
		TextView num = (TextView) convertView.findViewById(GeneralUtil.findID("product_num"));
		num.setText(String.valueOf(item.getProduct_num()));
		num.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.showModifyNumDialog(position);
			}
		});
		CheckBox box = (CheckBox) convertView.findViewById(GeneralUtil.findID("select_item"));
		box.setChecked(activity.getState().get(position));
		box.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.getState().set(position, ((CheckBox) v).isChecked());
				int count = 0, points = 0;
				for (int i = 0; i < items.size(); i++)
					if (activity.getState().get(i)) {
						count++;
						points += items.get(i).getCurrentIntegral() * items.get(i).getProduct_num();
					}
				((TextView) activity.findViewById(GeneralUtil.findID("select_num"))).setText(String.valueOf(count));
				((TextView) activity.findViewById(GeneralUtil.findID("select_pro_price"))).setText(String.valueOf(points));
			}
		});
		return convertView;
	}
}
