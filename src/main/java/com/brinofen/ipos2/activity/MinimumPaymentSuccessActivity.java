/*
 * Shows the payment-success screen, waits about two seconds on a background thread, then acts on
 * STORE_BEAN.isAuthentication. When it is true, a success result goes to STORE_BEAN.payResultCall
 * and the app exits; otherwise the payment details are forwarded to AuthenticationActivity.
 * initData reads the intent extras before starting the countdown, so both outcomes see them.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

public class MinimumPaymentSuccessActivity extends BaseActivity   {

    /**
     * Each read of FIRST_VALUE++ yields the next value, so these three codes differ; call tells
     * the two outcomes apart by them.
     */
    static final int PAYSUCCESS_COUNT_OVER = FIRST_VALUE++;
    static final int PAYSUCCESS_AUTHENTICATION = FIRST_VALUE++;
    private static final int PAYSUCCESS_UPDATE_COUNT = FIRST_VALUE++;
    int count = 3;
    // 倒计时结束后返回支付结果或跳转认证页面
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            count = 3;
            // count is reset to 3 on each run and decremented before the check: 3→2 then sleep,
            // 2→1 then sleep, 1→0 then dispatch, so the outcome comes after about two seconds, not
            // three.
            do {
                count--;
                if (count <= 0) {
                	// The flag is read only when the countdown ends, so its value at that moment
                	// picks the outcome.
                	if (IPOSApplication.STORE_BEAN.isAuthentication) {
                        runCallFunctionInHandler(PAYSUCCESS_COUNT_OVER, null);
					} else {
						runCallFunctionInHandler(PAYSUCCESS_AUTHENTICATION, null);
					}
                    return;
                }
                try {
                    Thread.sleep(1000l);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop keeps counting, so interrupting the
                    // thread does not cancel the outcome.
                    e.printStackTrace();
                }
            } while (true);
        }

    };
    private String payDate;
    private String payTime;
    private String orderAmt;
    private String callBackUrl;

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_paymentsuccess"));
    }

    @Override
    protected void addAction()  {
    }

    @Override
    protected void initData()   {
        payDate = getIntent().getStringExtra("payDate");
        payTime = getIntent().getStringExtra("payTime");
        orderAmt = getIntent().getStringExtra("orderAmt");
        callBackUrl = getIntent().getStringExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL);
        // Started only after the four extras are stored, since both outcomes read them.
        new Thread(runnable).start();
    }

    @Override
    public void call(int what, Object[] args) {
        if (what == PAYSUCCESS_COUNT_OVER) {
			// The result is stored in ResultManager first, and the stored object is what is handed
			// to payResultCall.
			ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callBackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
			Global.debug("支付结果返回成功");
			IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
			Global.exit();
		} else if (what == PAYSUCCESS_AUTHENTICATION) {
			goAuthentication();
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot leave before the countdown decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
	private void goAuthentication() {
		Intent it = new Intent(this, AuthenticationActivity.class);
		// The values are forwarded under the same extra keys initData read them from; finish then
		// closes this screen so it is not returned to.
		it.putExtra(Global.INTENT_GOTOMINIPAYMENTSUCCESS_URL, callBackUrl);
		it.putExtra("payDate", payDate);
		it.putExtra("payTime", payTime);
		it.putExtra("orderAmt", orderAmt);
		startActivity(it);
		finish();
	}
}
