package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * 我可兑换更多点击事件
 */
class ExchangeMoreClickListener implements View.OnClickListener {	
		
	final JFMalllHomeFragment fragment;
		
	
	ExchangeMoreClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity,
				IpuRootActivity.class);
		// The URL is read on every click, so it follows later updates to the global value. The
		// title is fixed.
		intent.putExtra("urlStr", GlobalUtil.getInstance(fragment.activity).getiCanExchangeMoreUrl());
		intent.putExtra("pageTitle", "我可兑换");
		fragment.activity.startActivity(intent);
	}
}
