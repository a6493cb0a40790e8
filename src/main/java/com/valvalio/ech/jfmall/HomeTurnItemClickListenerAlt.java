/*
 * Opens the tapped carousel entry's web page in IpuRootActivity, picking the ad from
 * fragment.topAdItems by the adapter position.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

/**
 * 轮播图点击事件
 */
class HomeTurnItemClickListenerAlt implements AdapterView.OnItemClickListener {
	
	final JFMalllHomeFragment fragment;
	
	HomeTurnItemClickListenerAlt(JFMalllHomeFragment aFragment) {
		
		fragment = aFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions beyond the list wrap around, e.g. position 5 with 3 ads gives index 2, so
		// topAdItems must not be empty.
		String url = fragment.topAdItems.get(position
				% fragment.topAdItems.size()).getAdUrls();
		// Null or empty ad URLs leave the tap without effect.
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
