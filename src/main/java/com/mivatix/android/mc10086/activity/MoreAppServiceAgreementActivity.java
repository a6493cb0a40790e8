package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

/**
 * 软件服务协议
 */
public class MoreAppServiceAgreementActivity extends CommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageName(getString(R.string.mivatix_agreement_title));
		TextView text = new TextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setText(R.string.mivatix_agreement);
		setContentViewItem(text);
		showPage();
	}
}
