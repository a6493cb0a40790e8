package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.MyBaseAdapter;
import com.mivatix.android.userdef.mobilitylist.MobilityListBean;

import java.util.List;

/**
 * 
 * 特权信息适配器
 */
class PrivilegeInformationActivity$MyAdapter extends MyBaseAdapter {
	final PrivilegeInformationActivity activity;
	private List<MobilityListBean> items = null;

	/**
	 * Keeps the given list itself, so rows the activity appends show up after
	 * notifyDataSetChanged.
	 */
	public final void setItems(List<MobilityListBean> items) {
		this.items = items;
	}

	public PrivilegeInformationActivity$MyAdapter(
			PrivilegeInformationActivity activity, Context context,
			Bitmap placeholderBitmap) {
		super(context, placeholderBitmap);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// items must be set before the grid asks for the count.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivilegeItemHolder holder;
		// 第一次加载该对象时，进行相关对象的初始化操作
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.grid_item, null);

			holder = new PrivilegeItemHolder(this);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_image);
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_text);

			convertView.setTag(holder);
		} else {
			holder = (PrivilegeItemHolder) convertView.getTag();
		}

		SharedPreferences sharedPre = activity.getSharedPreferences(
				"phone_display", 0);
		// Falls back to density 1.5 and width 480 when the display values were never saved.
		float density = sharedPre.getFloat("screen_density", 1.5f);
		int width = sharedPre.getInt("screen_width", 480);

		// 按屏幕宽度缩放图标尺寸，并向上取整
		float iconSize = width / 480.0f * 170.0f;
		// The icon side is 170 px at a width of 480, scaled to the screen width and rounded up. A
		// width of 540 gives 191.25, rounded up to 192.
		int iconWidth;

		if (iconSize > (int) iconSize) {
			iconWidth = (int) iconSize + 1;
		} else {
			iconWidth = (int) iconSize;
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();

		params.width = iconWidth;
		params.height = iconWidth;
		// Margins are fixed values times density, rounded up. Density 1.5 gives an icon top margin
		// of 33 and text margins of 12 and 24.
		float topHeight = 22f * density;

		if (topHeight > (int) (22f * density)) {
			topHeight = (int) (22f * density) + 1;
		} else {
			topHeight = (int) (22f * density);
		}

		params.topMargin = (int) topHeight;

		holder.imageView.setLayoutParams(params);
		params = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
		params.width = iconWidth;
		float b1 = 8f * density;
		float b2 = 16f * density;
		if (b1 > (int) (8f * density)) {
			b1 = (int) (8f * density) + 1;
		} else {
			b1 = (int) (8f * density);
		}
		if (b2 > (int) (16f * density)) {
			b2 = (int) (16f * density) + 1;
		} else {
			b2 = (int) (16f * density);
		}
		params.topMargin = (int) b1;
		params.bottomMargin = (int) b2;

		holder.textView.setLayoutParams(params);

		// The size is in sp: 10 below density 1, 18 at density 2 or above, and 14 otherwise.
		float SelfDegreeSize = 14f;

		if (density < 1) {
			SelfDegreeSize = 10f;
		} else if (density >= 2) {
			SelfDegreeSize = 18f;
		}

		holder.textView.setTextSize(SelfDegreeSize);

		MobilityListBean htlistBean = (MobilityListBean) getItem(position);

		String imageurl = htlistBean.getProduct_imgurl();
		// Rows without an image URL show the placeholder bitmap.
		if (imageurl != null) {
			imageLoader.display(holder.imageView, imageurl);
		} else {
			holder.imageView.setImageBitmap(placeholderBitmap);
		}
		if (htlistBean.getProductname() != null) {
			holder.textView.setText(htlistBean.getProductname());
		} else {
			holder.textView.setText("");
		}
		return convertView;
	}
}
