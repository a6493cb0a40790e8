/*
 * Opens the web page of a tapped carousel item in IpuRootActivity, using the adapter position to
 * pick an entry of the fragment's topAdItems.
 */
package com.valvalio.ech.jfmall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;

/**
 * 轮播图点击事件监听
 */
class HomeTurnItemClickListener implements AdapterView.OnItemClickListener {
	
	final JFMalllHomeFragment fragment;
	
	HomeTurnItemClickListener(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		// The modulo wraps positions of a looping carousel, e.g. position 10 with 4 ads selects
		// index 2, so topAdItems must not be empty.
		String url = fragment.topAdItems.get(position
				% fragment.topAdItems.size()).getAdUrls();
		if (url != null && !("").equals(url)) {
			Intent intent = new Intent(fragment.activity,
					IpuRootActivity.class);
			intent.putExtra("urlStr", url);
			intent.putExtra("pageTitle",fragment.topAdItems.get(position
					% fragment.topAdItems.size()).getAdDesc());
			fragment.activity.startActivity(intent);
		}
	}
}
