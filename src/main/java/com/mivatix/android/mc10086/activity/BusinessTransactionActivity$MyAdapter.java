package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.userdef.businesslist.BusinessInfoNodeBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.List;

/**
 * Row adapter over the activity's item list. getItem returns null and getItemId returns 0, so
 * callers read items from menuList by position.
 */
public class BusinessTransactionActivity$MyAdapter extends BaseAdapter {
	final BusinessTransactionActivity activity;
	/*布局*/
	private final LayoutInflater inflater;
	/*数据集*/
	private List<BusinessInfoNodeBean> items;

	public BusinessTransactionActivity$MyAdapter(BusinessTransactionActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		DebugLog.trace();
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Swaps only the list reference. The caller must call notifyDataSetChanged afterwards.
	 */
	public final void setItems(List<BusinessInfoNodeBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// General ListView optimization code.
		if (convertView == null) {
			// The holder is kept in the row's tag so recycled rows skip findViewById.
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(2130903190, null);
			holder.title = (TextView) convertView.findViewById(R.id.mobiltyDetailItemTitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.moblityDetailItemTips);
			holder.subtitle = (TextView) convertView.findViewById(R.id.mobiltyDetailItemSubtitle);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.moblityDetailItem);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		String title = items.get(position).getProductname();
		String subTitle = items.get(position).getProduct_secnm();

		holder.title.setText(title);
		holder.subtitle.setText(subTitle);

		// trim() requires producttag to be non-null. Only "1", "3" and "4" show an icon. Any other
		// value hides it, which also clears an icon left on a recycled row.
		String producttag = items.get(position).getProducttag().trim();
		if (producttag.equals("1")) {
			holder.icon.setBackgroundResource(2130838113);
			holder.icon.setVisibility(View.VISIBLE);
		} else if (producttag.equals("3")) {
			holder.icon.setBackgroundResource(2130837649);
			holder.icon.setVisibility(View.VISIBLE);
		} else if (producttag.equals("4")) {
			holder.icon.setBackgroundResource(2130837646);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		// Even and odd rows get different backgrounds. The background is set on every bind because
		// rows are recycled.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(2130838020);
		} else {
			convertView.setBackgroundResource(2130838018);
		}

		return convertView;
	}
}
