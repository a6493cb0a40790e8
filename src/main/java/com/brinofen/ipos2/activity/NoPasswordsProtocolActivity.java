/*
 * Displays the agreement layout and hands clicks on its confirm button to a
 * ProtocolConfirmClickListener built with this activity; initData loads nothing.
 */
package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.Button;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.ResourceUtil;

public class NoPasswordsProtocolActivity extends BaseActivity {

	private Button confirmButton;

	private View.OnClickListener confirmClickListener = new ProtocolConfirmClickListener(this);

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {

		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_kj_agreement"));
		confirmButton = (Button) findViewById(ResourceUtil.getResId(getApplication(), "id", "agreement_buttonConfirm"));

	}

	@Override
	protected void bindListeners() {
		// Needs initViews to have set confirmButton first, or this call throws.
		confirmButton.setOnClickListener(confirmClickListener);
	}

}
