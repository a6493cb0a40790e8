package com.lanviza.cmcc.view.server.numberaddress;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.numberaddress.NumberAddressRes;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.server.NumberAddressPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;

/** [号码归属地查询view]：输入手机号码，显示其归属省份与城市 */
public class NumberAddressActivity extends UIDetailActivity implements NumberAddressInf {

	private NumberAddressPresenter presenter = null;
	private EditText numberEdit = null;
	private TextView resultTxt = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.service_numberaddress);
		setPageName(getResources().getString(R.string.numberaddress));
		showPage();
		presenter = new NumberAddressPresenter(this);
		numberEdit = (EditText) findViewById(R.id.numberaddress_edit);
		resultTxt = (TextView) findViewById(R.id.numberaddress_result);
		findViewById(R.id.numberaddress_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.startSearch(numberEdit.getText().toString().trim());
			}
		});
	}

	@Override
	public void setNumberAddress(Object obj) {
		NumberAddressRes res = (NumberAddressRes) obj;
		if (res != null) {
			resultTxt.setText(res.getProvinceName() + " " + res.getCityName());
		}
	}

	@Override
	public void onHttpFailure(String code, String msg) {
		resultTxt.setText(msg);
	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		resultTxt.setText("");
		TipUtil.getInstant().judgeType(this, code, msg);
	}

	@Override
	public void onFailureShowPage(String code, String msg) {
		resultTxt.setText(msg);
	}
}
