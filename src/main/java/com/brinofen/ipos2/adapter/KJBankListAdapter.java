/*
 * Shows a list of KJRecItem bank cards, with one row per item giving the bank name and a bind
 * marker. The list is held by reference through setRecItems. getView inflates list_kj_bank only
 * for new rows and reuses the KJBankViewHolder stored in the view's tag for recycled ones.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;

public class KJBankListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;

	public KJBankListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	private ArrayList<KJRecItem> recItems;

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested before setRecItems is called.
		return null == recItems ? 0 : recItems.size();
	}

	@Override
	public Object getItem(int position) {
		return recItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Parses the position's decimal text, so position 5 gives id 5.
		return Long.parseLong("" + position);
	}

	public ArrayList<KJRecItem> getRecItems() {
		return recItems;
	}


	public void setRecItems(ArrayList<KJRecItem> recItems) {
		this.recItems = recItems;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KJBankViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					Resource.getLayoutByName(context, "list_kj_bank"), null);
			holder = new KJBankViewHolder(this);
			convertView.setTag(holder);
			holder.bankName=(TextView) convertView.findViewById(Resource
					.getIdByName(context, "list_kj_bankName"));
			holder.bindFlag=(TextView) convertView.findViewById(Resource
					.getIdByName(context, "list_kj_bankBlind"));
		} else {
			holder = (KJBankViewHolder) convertView.getTag();
		}
		// A BINDFLAG of "0" shows the marker and any other value hides it. Both branches set
		// visibility, so a recycled row never keeps the previous item's state. BINDFLAG must be
		// non-null because equals is called on it.
		if (recItems.get(position).BINDFLAG.equals("0")) {
			holder.bindFlag.setVisibility(View.VISIBLE);
			holder.bankName.setText(recItems.get(position).BANKNAME+"");
		}else{
			holder.bindFlag.setVisibility(View.GONE);
			holder.bankName.setText(recItems.get(position).BANKNAME+"");
		}
		
		return convertView;
	}

}
