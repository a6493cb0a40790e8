package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;

/**
 * 快捷支付服务协议
 */
public class AgreementActivity extends BaseActivity {

	private TextView title;
	private TextView content;
	private Button confirm;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_kj_agreement"));
		title = (TextView) findViewById(Resource.getResourceByName(mIdClass, "agreement_title"));
		content = (TextView) findViewById(Resource.getResourceByName(mIdClass, "agreement_Content"));
		confirm = (Button) findViewById(Resource.getResourceByName(mIdClass, "agreement_buttonConfirm"));
	}

	@Override
	protected void addAction() {
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		title.setText(getString(Resource.getResourceByName(mStringClass, "pay_agreement")));
		content.setText(getString(Resource.getResourceByName(mStringClass, "common_agreement_content")));
	}
}
