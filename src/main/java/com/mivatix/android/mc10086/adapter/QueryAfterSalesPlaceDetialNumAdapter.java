/*
 * Shows an array of phone numbers, one row each, with a dial image beside each number that is
 * usable. Child views are looked up once per inflated row and kept in a holder stored as the
 * view's tag. Every row uses the same form1_list2 background.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

/**
 * 售后网点 查询结果展开列表适配器
 */
public class QueryAfterSalesPlaceDetialNumAdapter extends BaseAdapter {
	private DetialNumViewHolder holder = null;
	private LayoutInflater inflater;
	/**
	 * Read by getCount without a null check, so the array must be non-null; individual entries may
	 * be null.
	 */
	private String[] numbers;

	public QueryAfterSalesPlaceDetialNumAdapter(Context context,
			String[] numbers) {
		inflater = LayoutInflater.from(context);
		this.numbers = numbers;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return numbers.length;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view returns its holder from the tag; a new view is inflated and its text and
		// image views are stored in a new holder.
		if (null != convertView) {
			holder = (DetialNumViewHolder) convertView.getTag();
		} else {
			holder = new DetialNumViewHolder(this);
			convertView = inflater.inflate(
					R.layout.market_name_number_show_demo, null);
			holder.numberText = (TextView) convertView.findViewById(R.id.spicalyName);
			holder.dialImage = (ImageView) convertView.findViewById(R.id.dialImg);
			convertView.setTag(holder);
		}
		holder.numberText.setText(numbers[position]);
		// The dial image shows only for a non-null number that is not blank after trimming and is
		// neither "--" nor "——". For example, "  " and "--" hide it, while "12345" shows it. A
		// null number still reaches setText above.
		if (null != numbers[position] && !numbers[position].trim().equals("")
				&& !numbers[position].equals("--")
				&& !numbers[position].equals("——")) {
			holder.dialImage.setVisibility(ImageView.VISIBLE);
		} else {
			holder.dialImage.setVisibility(ImageView.GONE);
		}
		convertView.setBackgroundResource(R.drawable.form1_list2);
		return convertView;
	}
}
