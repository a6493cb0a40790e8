/*
 * Opens the web page of a tapped banner image in IpuRootActivity. The image view carries its
 * position under the R.id.imageview tag key, and that position selects an entry of the fragment's
 * topAdItems.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

/**
 * 轮播图片点击监听
 */
class HomeBannerClickListener implements View.OnClickListener{	

	final JFMalllHomeFragment fragment;	
	
	HomeBannerClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onClick(View v) {		
		int position = (Integer)v.getTag(R.id.imageview);
		// The modulo maps any position back onto the list, e.g. position 7 with 3 ads picks index
		// 1, so topAdItems must not be empty.
		String url = fragment.topAdItems.get(position
				% fragment.topAdItems.size()).getAdUrls();
		// Ads with a null or empty URL are ignored.
		if (url != null && !("").equals(url)) {
			Intent intent = new Intent(fragment.activity,
					IpuRootActivity.class);
			intent.putExtra("urlStr", url);
			intent.putExtra("pageTitle", fragment.topAdItems.get(position
					% fragment.topAdItems.size()).getAdDesc());
			fragment.activity.startActivity(intent);
		}
	}
}
