package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

/**
 * 我可兑换区域图片点击事件
 */
class ICanProductItemClickListener implements AdapterView.OnItemClickListener {
	
	
	final JFMalllHomeFragment fragment;
	
	ICanProductItemClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {	
		// 每页3个商品
		int index = (int) (((long) ((Integer)parent.getTag(GeneralUtil.findID("jfmall_ican_product_position"))
				* 3) + position) % fragment.icanProducts.size());		
		// The index wraps by the product count, e.g. page 2, cell 1 and 5 products give (6 + 1) %
		// 5 = 2, so the list must not be empty.
		ICanSimpleProduct item = fragment.icanProducts.get(index);
		Intent intent = null;
		intent = new Intent(fragment.activity,
				IpuRootActivity.class);
		intent.putExtra("urlStr", item.getLinkUrl());
		intent.putExtra("pageTitle", "礼品详情");
		fragment.activity.startActivity(intent);		
	}
}
