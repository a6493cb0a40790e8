/*
 * Adapts an array of phone-number strings to list rows that show the number in blue with a
 * telephone icon on the right. getView inflates a row only when none is recycled, caches its text
 * and image views in a Holder kept as the view tag, and on reuse only replaces the text.
 */
package com.lanviza.cmcc.view.server.salepoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.lib.tools.DensityUtil;

/**
 * 办理电话适配器
 * 
 */
public class PhoneNumberAdapter extends BaseAdapter{
	/**
	 * Kept by reference. getCount and getView read it directly, so the array must be non-null, and
	 * each entry must be non-null because getView trims it.
	 */
	private String phoneNumbers[] = null;
	private Context context = null;
	
	public PhoneNumberAdapter(Context context, String phoneNumbers[]){
		this.phoneNumbers = phoneNumbers;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return phoneNumbers.length;
	}

	@Override
	public Object getItem(int arg0) {
		return phoneNumbers[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		Holder holder = null;
		if(arg1 == null){
			arg1 = LayoutInflater.from(context).inflate(R.layout.view_item3, null);
			holder = new Holder();
			holder.textView = (TextView) arg1.findViewById(R.id.vitem_txt_title);
			holder.img = (ImageView) arg1.findViewById(R.id.vitem_img_right);
			holder.textView.setText(phoneNumbers[arg0]);
			holder.textView.setTextColor(context.getResources().getColor(R.color.blue));
			holder.img.setImageResource(R.drawable.telephone);
			// The blue colour, the icon and the 45 dp minimum height, converted to pixels, are
			// applied only when a row is first inflated; recycled rows already carry them.
			arg1.setMinimumHeight(DensityUtil.dip2px(context, 45));
			arg1.setTag(holder);
		}else{
			holder = (Holder) arg1.getTag();
			holder.textView.setText(phoneNumbers[arg0]);
		}
		
		// This check runs on every call, for new and recycled rows alike, so the icon is hidden
		// for an entry that is the dash string and shown again when that row is reused for a real
		// number.
		if(phoneNumbers[arg0].trim().equals("——")){
			holder.img.setVisibility(View.GONE);
		}else{
			holder.img.setVisibility(View.VISIBLE);
		}
		return arg1;
	}

	class Holder {
		TextView textView = null;
		ImageView img = null;
	}
}
