/*
 * Shows the about page: it sets the title and a version line, then calls showPage. A dialog
 * listener maps the dialog's two buttons to indexes, and only the right button leads on, opening
 * MoreAppServiceAgreementActivity.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.lanviza.lib.tools.DisplayUtil;

public class MoreAboutProductActivity extends CommonActivity {

	private TextView aboutButton = null;
	private TextView versionView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.more_about_product);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.about_as));
		versionView = (TextView) findViewById(R.id.about_version);
		// The version text is the about_version string followed by the installed version name.
		versionView.setText(getResources().getString(R.string.about_version) + DisplayUtil.getVersionName(this));
		aboutButton = (TextView) findViewById(R.id.about_us_button);
		aboutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		showPage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry that onCreate added to the application's activity list.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}
	SDKDialogClickListener dialogListener = new SDKDialogClickListener() {

		@Override
		public void rightButtonClick(String messageType) {
			onDialogClick(0);
		}

		@Override
		public void leftButtonClick(String messageType) {
			onDialogClick(1);
		}

		public void onDialogClick(int which) {
			if (which == 0) {
				startActivity(new Intent(MoreAboutProductActivity.this, MoreAppServiceAgreementActivity.class));
			}

		}
	};
}
