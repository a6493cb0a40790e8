package com.valvalio.ech.jfmall.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.personal.AddressListActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses: receiver, phone, area and street, the default one marked; a long press asks
 * to delete one.
 */
public class AddressAdapter extends BaseAdapter {
	private final AddressListActivity activity;
	private List<AddressModel> addresses;

	public AddressAdapter(AddressListActivity activity, List<AddressModel> addresses) {
		this.activity = activity;
		this.addresses = addresses;
	}

	public void clean() {
		addresses = new ArrayList<AddressModel>();
	}

	public void setAddresses(List<AddressModel> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(GeneralUtil.findLayoutID("jfmall_address_list_item"),
					parent, false);
		AddressModel address = addresses.get(position);
		((TextView) convertView.findViewById(GeneralUtil.findID("address_name"))).setText(
				address.getOrder_receiver_name() + "  " + address.getOrder_receiver_mobile()
						+ (address.getMainFlag() == 1 ? "  [默认]" : ""));
		((TextView) convertView.findViewById(GeneralUtil.findID("address_detail"))).setText(
				address.getOrder_receiver_province() + address.getOrder_receiver_city()
						+ address.getOrder_receiver_area() + address.getCustomer_addr());
		// a long press on a row deletes it; the list takes it, so that a tap still opens the row
		((android.widget.AdapterView<?>) parent).setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(android.widget.AdapterView<?> list, View row, int at, long id) {
				activity.deleteAddress(at);
				return true;
			}
		});
		return convertView;
	}
}
