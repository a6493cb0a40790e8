package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.beans.YLOrderBean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.TextUtils;

/**
 * 银联无卡支付订单：显示下单结果（订单号、金额、状态）
 */
public class YLOrderActivity extends BaseActivity {

	private TextView orderInfo;
	private Button confirm;

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_ylorder"));
		orderInfo = (TextView) findViewById(Resource.getResourceByName(mIdClass, "ylorder_info"));
		confirm = (Button) findViewById(Resource.getResourceByName(mIdClass, "ylorder_confirm"));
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
		YLOrderBean order = (YLOrderBean) getIntent().getSerializableExtra("orderBean");
		orderInfo.setText("订单号：" + order.getORDERID() + "\n金额：" + TextUtils.getMoneyAsStr(order.getAMOUNT()) + "元\n状态：" + order.getSTATUS());
	}
}
