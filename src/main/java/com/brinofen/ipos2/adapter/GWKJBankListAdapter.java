/*
 * Feeds a list of GateKJBankInfo entries to a list view, with one row per entry showing only the
 * bank name. The list is supplied through setGateKJBankInfos and held by reference. getView
 * inflates the list_kj_bank layout only for new rows and keeps a GWBankViewHolder in the view's
 * tag, so recycled rows skip the view lookup.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关快捷
 *
 */
public class GWKJBankListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;

	public GWKJBankListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	private ArrayList<GateKJBankInfo> gateKJBankInfos;

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows before a list has been
		// set.
		return null == gateKJBankInfos ? 0 : gateKJBankInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return gateKJBankInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Builds the id from the position's decimal text, so position 3 gives id 3.
		return Long.parseLong("" + position);
	}

	public List<GateKJBankInfo> getGateKJBankInfos() {
		return gateKJBankInfos;
	}

	public void setGateKJBankInfos(ArrayList<GateKJBankInfo> gateKJBankInfos) {
		this.gateKJBankInfos = gateKJBankInfos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GWBankViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					Resource.getLayoutByName(context, "list_kj_bank"), null);
			holder = new GWBankViewHolder(this);
			convertView.setTag(holder);
			holder.bankName=(TextView) convertView.findViewById(Resource
					.getIdByName(context, "list_kj_bankName"));
		} else {
			holder = (GWBankViewHolder) convertView.getTag();
		}
		// Concatenating with an empty string always yields text, and a null name is shown as
		// "null".
		holder.bankName.setText(gateKJBankInfos.get(position).getBankName()+"");
		
		return convertView;
	}

}
