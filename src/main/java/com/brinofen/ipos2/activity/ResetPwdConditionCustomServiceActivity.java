/*
 * Shows the customer-service reset layout and binds its "more" button. findViews and addAction
 * only delegate to initViews and bindListeners, so the button must be found before its listener is
 * set.
 */
package com.brinofen.ipos2.activity;

import android.widget.Button;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.ResourceUtil;

public class ResetPwdConditionCustomServiceActivity extends BaseActivity {

	private Button moreButton;

	@Override
	protected void findViews() {
		initViews();
	}

	protected void initViews() {
		setContentView(
				ResourceUtil.getResourceId(getApplication(), "layout", "activity_resetpwd_customservice"));
		moreButton = (Button) findViewById(ResourceUtil.getResourceId(getApplication(), "id", "customService_btn_morepattern"));
	}

	@Override
	protected void addAction() {
		bindListeners();
	}

	protected void bindListeners() {
		moreButton.setOnClickListener(new MoreServiceClickListener(this));
	}

	@Override
	protected void initData() {
	}
}
