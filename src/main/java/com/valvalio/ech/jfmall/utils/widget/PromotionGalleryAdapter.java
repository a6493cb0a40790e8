package com.valvalio.ech.jfmall.utils.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import java.util.List;

/**
 * The older home's gallery of wares, endless: position p shows ware p % count, its picture (half
 * the screen wide), name and points.
 */
public class PromotionGalleryAdapter extends BaseAdapter {
	private final List<String> imageUrls, wareNames, wareIds, prices, points, descriptions;
	private final Context context;
	private final int screenWidth;

	public PromotionGalleryAdapter(List<String> imageUrls, List<String> wareNames, List<String> wareIds, Context context,
			List<String> prices, List<String> points, List<String> descriptions, int screenWidth, Gallery gallery,
			Handler handler) {
		this.imageUrls = imageUrls;
		this.wareNames = wareNames;
		this.wareIds = wareIds;
		this.context = context;
		this.prices = prices;
		this.points = points;
		this.descriptions = descriptions;
		this.screenWidth = screenWidth;
	}

	@Override
	public int getCount() {
		return imageUrls.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return wareIds.get(position % wareIds.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int i = position % imageUrls.size();
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER_HORIZONTAL);
		item.setLayoutParams(new Gallery.LayoutParams(screenWidth / 2, Gallery.LayoutParams.WRAP_CONTENT));
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		item.addView(image, new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 3));
		ImageLoader.getInstance().displayImage(AppConfig.followServer(imageUrls.get(i)), image,
				GlobalUtil.getInstance(context).getImageOptions());
		TextView text = new TextView(context);
		text.setText(wareNames.get(i) + "\n" + points.get(i) + "积分（原价" + prices.get(i) + "）\n" + descriptions.get(i));
		item.addView(text);
		return item;
	}
}
