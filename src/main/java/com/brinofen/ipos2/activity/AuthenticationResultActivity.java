/*
 * Shows the outcome of the security authentication, then hands a successful payment result back
 * and exits. initData picks the success or failure icon and text from the auFlag extra and starts
 * a countdown thread. When the countdown ends, call() stores a "0000" result with the payment
 * details from the intent, passes it to STORE_BEAN.payResultCall and exits. The back key is
 * swallowed so the screen stays until the countdown finishes.
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

public class AuthenticationResultActivity extends BaseActivity{

	// 倒计时结束，返回支付结果
	static final int PAYSUCCESS_COUNT_OVER = FIRST_VALUE++;
	// 去实名认证
	private static final int PAYSUCCESS_AUTHENTICATION = FIRST_VALUE++;
	// 更新倒计时
	private static final int PAYSUCCESS_UPDATE_COUNT = FIRST_VALUE++;
	/**
	 * These payment details are copied from the intent and used only to build the final
	 * ResultBean.
	 */
	private String callBackUrl;
	private String orderAmt;
	private String payDate;
	private String payTime;
	private ImageView paySuccess__icon;
	private TextView paySuccess_message;
	private boolean auFlag;
	/**
	 * Reset to 3 at the start of each countdown run.
	 */
	int count = 3;
	private Runnable runnable=new Runnable(){
		@Override
		public void run() {
			count = 3;
			// Pre-decrement gives 2 and then 1 before stopping at 0, so the thread sleeps twice,
			// about two seconds, before the result is sent.
			while(--count >0){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Hands control to call() through runCallFunctionInHandler rather than calling it
			// directly from this worker thread.
			runCallFunctionInHandler(PAYSUCCESS_COUNT_OVER, null);
		}
	};
	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_paymentsuccess"));
		paySuccess__icon = (ImageView) findViewById(Resource.getResourceByName(mIdClass, "paySuccess__icon"));
		paySuccess_message = (TextView) findViewById(Resource.getResourceByName(mIdClass, "paySuccess_message"));
	}

	@Override
	protected void addAction() {

	}
	
	@Override
	protected void initData() {
		payDate = getIntent().getStringExtra("payDate");
		payTime = getIntent().getStringExtra("payTime");
		orderAmt =  getIntent().getStringExtra("orderAmt");
		// Defaults to true when the key is absent. getExtras() returns null for an intent with no
		// extras, which would throw here.
		auFlag = getIntent().getExtras().getBoolean("auFlag", true);
		callBackUrl = getIntent().getStringExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL);
		
		if(auFlag){
			paySuccess__icon.setImageResource(Resource.getDrawableByName(this, "success_ico"));
			paySuccess_message.setText("安全认证成功");
		}else{
			paySuccess__icon.setImageResource(Resource.getDrawableByName(this, "fail_icon"));
			paySuccess_message.setText("安全认证失败");
		}
		//启动跳转倒计时
		new Thread(runnable).start();
	}

	@Override
	public void call(int what, Object[] args) {
		if (what == PAYSUCCESS_COUNT_OVER) {
			// The result code is "0000" whether auFlag was true or false.
			ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
			// Delivers the stored result to the callback kept in STORE_BEAN before the app exits.
			IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
			Global.debug("支付结果返回成功");
			Global.exit();
		}
	}
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		// Back is consumed and does nothing, so leaving happens only through the countdown.
		if (key == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(key, event);
	}

}
