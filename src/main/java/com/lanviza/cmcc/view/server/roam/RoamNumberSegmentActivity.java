package com.lanviza.cmcc.view.server.roam;

import android.os.Bundle;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.view.UIDetailActivity;

// 温馨提示：出境前的号码与拨打说明
public class RoamNumberSegmentActivity extends UIDetailActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_number_segment);
		showPage();
		setPageName(getResources().getString(R.string.roam_warm_tips));
	}
}
