package com.lanviza.cmcc.view.server.roam;

import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.view.UIDetailActivity;

// 国漫来电提醒：flag 1 为国际，2 为港澳台
public class RoamCallTypeDetailsActivity extends UIDetailActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_call_type_details);
		showPage();
		setPageName(getResources().getString(R.string.roam_call_type_title));
		TextView stTextView = (TextView) findViewById(R.id.roam_call_spread_content_text);
		TextView ttTextView = (TextView) findViewById(R.id.roam_print_imei_tip_content);
		Bundle b = getIntent().getExtras();
		if (b != null && b.getInt(RoamPageActivity.CALL_TYPE_FLAG) == 1) {
			stTextView.setText(R.string.roam_open_tip_introduction);
			ttTextView.setText(R.string.roam_close_tip_introduction);
		} else {
			stTextView.setText(R.string.roam_open_tip_text_introduction);
			ttTextView.setText(R.string.roam_close_tip_text_introduction);
		}
	}
}
