/*
 * Shows two explanatory texts about international-roaming incoming-call notices, choosing between
 * two pairs of string resources by the int extra "roam_call_type_flag".
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;

public class RoamCallTypeDetailsActivity extends CommonActivity {

	private final int defaultFlag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_call_type_details);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.roam_call_type_title));
		TextView stTextView = (TextView) findViewById(R.id.roam_call_spread_content_text);
		TextView ttTextView = (TextView) findViewById(R.id.roam_print_imei_tip_content);
		Bundle b = this.getIntent().getExtras();
		// -1 marks "no extras"; Bundle.getInt returns 0 for a missing key. So only an exact 1
		// selects the first pair; no extras, no key, or any other value shows the second pair.
		int flag = -1;
		if (b != null) {
			// 国漫来电提示的类型
			flag = b.getInt("roam_call_type_flag");

		}

		if (flag == 1) {
			// 空间国漫来电1
			stTextView.setText(getResources().getString(
					R.string.roam_open_tip_introduction));
			ttTextView.setText(getResources().getString(
					R.string.roam_close_tip_introduction));
		} else {
			// 空间国漫来电2
			stTextView.setText(getResources().getString(
					R.string.roam_open_tip_text_introduction));
			ttTextView.setText(getResources().getString(
					R.string.roam_close_tip_text_introduction));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the application list drops this page.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}
}
