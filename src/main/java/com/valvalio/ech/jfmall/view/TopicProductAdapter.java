package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvalio.ech.jfmall.adapter.BaseProductAdapter;
import com.valvalio.ech.jfmall.entity.TopicProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's wares in its grid: picture, name and points.
 */
public class TopicProductAdapter extends BaseProductAdapter<TopicProductModel> {

	public TopicProductAdapter(Context context) {
		super(context, GeneralUtil.findLayoutID("jfmall_special_topic_item"), new ArrayList<TopicProductModel>());
	}

	public void addProducts(List<TopicProductModel> wares) {
		items.addAll(wares);
		notifyDataSetChanged();
	}

	@Override
	public void initViews(int position, TopicProductModel bean, View convertView) {
		((TextView) convertView.findViewById(GeneralUtil.findID("product_name"))).setText(bean.getWareName());
		((TextView) convertView.findViewById(GeneralUtil.findID("product_price"))).setText(bean.getWareIntegralValue());
		ImageLoader.getInstance().displayImage(context.getString(GeneralUtil.findStringID("jfmall_pic_address_head")) + bean.getMainPicFile(),
				(ImageView) convertView.findViewById(GeneralUtil.findID("product_image")), GlobalUtil.getInstance(context).getImageOptions());
	}
}
