/*
 * Shows the pending order from shared appData and lets the user continue by logging in,
 * authenticating or registering. initData fills in the shop, amount, order number and mobile
 * number. It then shows either the order header or the authentication-failed panel, depending on
 * the authenticated flag, and a from-return extra hides that panel. Clicks are routed by the login
 * token and the authenticated flag, and the back key either closes the screen or asks before
 * abandoning payment.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.StringUtil;
import com.brinofen.ipos2.util.AmountUtil;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResourceUtil;

public class PaymentChooseActivity extends BaseActivity implements View.OnClickListener {

	private TextView shopNameView;
	private TextView payAmountView;
	private TextView orderNoView;

	private View orderHeaderView;
	private View authFailedView;
	private TextView mobileView;
	private TextView otherAccountTextView;

	private String fromAction;
    
	private View otherAccountLayout;// 使用其他账户或者去登录
	private RelativeLayout gotoRegLayout;
	
	/**
	 * Starts registration without finishing this screen, so back returns here.
	 */
	private void gotoRegister() {
		Intent intent = new Intent(this, RegisterActivity.class); 
	    startActivity(intent);
		
	}
	@Override
	protected void initViews() {
		setContentView(ResourceUtil.getResId(getApplication(), "layout", "activity_payment_choose"));
		otherAccountLayout =  findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_Choose_other_accout"));
		orderHeaderView = findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_orders_header"));
		gotoRegLayout = (RelativeLayout)findViewById(ResourceUtil.getResId(getApplication(), "id", "relativeLayoutGotoReg"));
		authFailedView = findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_authentication_faild"));
		shopNameView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_choose_shopName"));
		payAmountView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_choose_payAmout"));
		orderNoView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_choose_orderNo"));
		mobileView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_Choose_iccidmobile"));
		otherAccountTextView = (TextView) findViewById(ResourceUtil.getResId(getApplication(), "id", "payment_text_other"));
		
	}

	@Override
	protected void bindListeners() {
		otherAccountLayout.setOnClickListener(this);
		gotoRegLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		shopNameView.setText(IPOSApplication.appData.orderInfo.getShopName());
		// The amount is stored as a string and parsed to a long before AmountUtil formats it; a
		// non-numeric amount makes parseLong throw NumberFormatException.
		if (IPOSApplication.appData.orderInfo.getAmount() != null)
			payAmountView.setText("订单金额：" + AmountUtil.format(Long.parseLong(IPOSApplication.appData.orderInfo.getAmount())) + "元");
		// The order number line also depends on the amount being present; with a null amount the
		// whole line is hidden.
		if (IPOSApplication.appData.orderInfo.getAmount() != null)
			orderNoView.setText("订单编号：" + IPOSApplication.appData.orderInfo.getOrderNo());
		else
			orderNoView.setVisibility(View.GONE);
		if (!StringUtil.isEmpty(IPOSApplication.appData.mobileNo))
			mobileView.setText(IPOSApplication.appData.mobileNo);
		if (IPOSApplication.appData.authenticated) {
			orderHeaderView.setVisibility(View.VISIBLE);
			authFailedView.setVisibility(View.GONE);
			
		} else {
			orderHeaderView.setVisibility(View.GONE);
			authFailedView.setVisibility(View.VISIBLE);
			otherAccountTextView.setText("使用其他和包账户");
		}
		Intent intent = this.getIntent();
		fromAction = intent.getStringExtra(Global.EXTRA_CHOOSE_FROM);
		// Runs after the authenticated branch, so arriving from a return hides the failed panel
		// even for an unauthenticated user.
		if (fromAction != null && Global.CHOOSE_FROM_RETURN.equals(fromAction)) {
			authFailedView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// 使用其他账户或者去登录
		if (v == otherAccountLayout) {
			// Three cases: no login token and not authenticated opens login; no token but
			// authenticated opens authentication; any non-empty token opens login.
			if (StringUtil.isEmpty(IPOSApplication.appData.loginToken)) {
				if (!IPOSApplication.appData.authenticated) {
					Intent mIntent = new Intent(this, LoginActivity.class);
					startActivity(mIntent);
					return;
				}
				// 去认证界面
                Intent mIntent = new Intent(this, AuthenticationActivity.class);
                startActivity(mIntent);
			} else {
				 Intent intent = new Intent(this, LoginActivity.class);
				 startActivity(intent);
			}
		} else if (v == gotoRegLayout) {
			// 去注册
			gotoRegister();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. Arriving from a return just finishes; otherwise a confirm
		// dialog is shown with ExitPaymentListener on confirm and no cancel listener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fromAction != null && Global.CHOOSE_FROM_RETURN.equals(fromAction)) {
				finish();
			} else {
				// 弹出提示框
				ConfirmDialog confimDialog = new ConfirmDialog(this, "提示", "确认放弃支付，并退出?", new ExitPaymentListener(this), null);
				confimDialog.show();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
