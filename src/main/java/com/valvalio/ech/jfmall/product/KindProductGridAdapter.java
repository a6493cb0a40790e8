package com.valvalio.ech.jfmall.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import java.util.List;

/**
 * The chosen kind's wares in the grid: picture, name and points.
 */
class KindProductGridAdapter extends BaseProductAdapter<SimpleProductItem> {
	final BigKindWareShowActivity activity;

	KindProductGridAdapter(BigKindWareShowActivity activity, Context context, int layoutId, List<SimpleProductItem> items) {
		super(context, layoutId, items);
		this.activity = activity;
	}

	@Override
	public void initViews(int position, SimpleProductItem bean, View convertView) {
		((TextView) convertView.findViewById(GeneralUtil.findID("product_name"))).setText(bean.getWareName());
		((TextView) convertView.findViewById(GeneralUtil.findID("product_price"))).setText(String.valueOf(bean.getWareIntegralValue()));
		ImageLoader.getInstance().displayImage(activity.imageAddressHead + bean.getMainPicFile(),
				(ImageView) convertView.findViewById(GeneralUtil.findID("product_image")), GlobalUtil.getInstance(context).getImageOptions());
	}
}
