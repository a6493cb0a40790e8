/*
 * Opens a big-category image's link in IpuRootActivity when the image is tapped. The clicked
 * view's tag must hold a BigKindImageListItem, whose link URL and category name go into the
 * "urlStr" and "pageTitle" extras.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.entity.BigKindImageListItem;
import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

/**
 * 大类图片点击事件
 */
class BigKindClickListener implements View.OnClickListener{
	
	
	final JFMalllHomeFragment fragment;
	
	
	BigKindClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		BigKindImageListItem info = (BigKindImageListItem) v.getTag();
		Intent intent = new Intent(fragment.activity,
				IpuRootActivity.class);
		intent.putExtra("urlStr", info.getLinkUrl());
		intent.putExtra("pageTitle", info.getBigKindName());
		fragment.activity.startActivity(intent);
	}
}
