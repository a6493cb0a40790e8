package com.valvalio.ech.jfmall.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.WareKindItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * The kinds by name, the chosen one marked; a click reaches the listener with the kind's position
 * as the view's tag.
 */
public class WareKindAdapter extends BaseAdapter {
	private final Context context;
	private final List<WareKindItem> kinds;
	private final View.OnClickListener listener;

	public WareKindAdapter(Context context, List<WareKindItem> kinds, View.OnClickListener listener) {
		this.context = context;
		this.kinds = kinds;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return kinds.size();
	}

	@Override
	public Object getItem(int position) {
		return kinds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView kind = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		kind.setGravity(Gravity.CENTER);
		kind.setPadding(8, 16, 8, 16);
		kind.setText(kinds.get(position).getKindName());
		kind.setBackgroundResource(GeneralUtil.findDrawableID(kinds.get(position).isSelected()
				? "jfmall_bigkind_select_bg" : "jfmall_bigkind_unselect_bg"));
		kind.setTag(position);
		kind.setOnClickListener(listener);
		return kind;
	}
}
