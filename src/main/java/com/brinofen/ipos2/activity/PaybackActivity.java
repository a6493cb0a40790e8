/*
 * Shows whether a payment succeeded or failed, with the order amount, and may add the account
 * balance and a notice about an opening request. If STORE_BEAN.startNoPassrodsReqBean is set,
 * initData sends it first, and its reply in onDone sets startNpFlag and then queries the balance;
 * otherwise a balance query is sent only when payMethod is "999". The balance reply is handed
 * through runCallFunctionInHandler to call, which writes the balance text. The confirm button and
 * the back key both report a result for payBackResult "0" or "1" through STORE_BEAN.payResultCall
 * and exit.
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.QueryAccBalReq;
import com.brinofen.ipos2.beans.resp.QueryAccBalResp;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.ValidateUtil;

public class PaybackActivity extends BaseActivity {

    /**
     * Code used to hand the balance response from onDone to call.
     */
    public static final int RESULT_GET_BALANCE_SUCCESS = FIRST_VALUE++;
    private ImageView imgPayBack;
    private TextView textViewPayAmout;
    private TextView textViewAccountAmout;
    private Button backPartner;
    private String payMethod;
    private TextView textPayBackResult;
    String payBackResult;
    String callbackUrl;
    private String payAmout;
    String payDate;
    String payTime;
    String orderAmt;
    /**
     * Reset to 0 in initData and set to 1 or 2 by onDone. It is read when the balance text is
     * built, which only happens after that reply when a request was sent, because the balance
     * query is issued from the reply itself.
     */
    private int startNpFlag;

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_pay_back"));
        imgPayBack = (ImageView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_payIco"));
        textViewPayAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_payAmout"));
        textViewAccountAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_accountAmout"));
        backPartner = (Button) findViewById(Resource.getResourceByName(mIdClass, "pay_back_confrim_btn"));
        textPayBackResult = (TextView) findViewById(Resource.getResourceByName(mIdClass, "pay_back_payBackResult"));
    }

    @Override
    protected void addAction() {
        backPartner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Failure maps to code 0001 with no details; success maps to 0000 with callback
                // URL, amount, date and time. Any other payBackResult makes the button do nothing.
                if ("0".equals(payBackResult)) {
                    ResultManager.getInstance().setResult(new ResultBean("0001"));
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
                    finish();
                    Global.exit();
                } else if ("1".equals(payBackResult)) {
                    ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callbackUrl).setOrdAmt(orderAmt).setUsrPayDt(payDate).setUsrPayTm(payTime));
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
                    finish();
                    Global.exit();
                }
            }
        });
    }

    @Override
    protected void initData() {
        startNpFlag = 0;
        payMethod = getIntent().getStringExtra("payMethod");
        payBackResult = getIntent().getStringExtra("payBackResult");
        callbackUrl = getIntent().getStringExtra("callbackUrl");
        payDate = getIntent().getStringExtra("payDate");
        payTime = getIntent().getStringExtra("payTime");
        orderAmt = getIntent().getStringExtra("orderAmt");
        // payMethod and payBackResult must be present, since equals is called on them directly;
        // "888" hides the balance line.
        if (payMethod.equals("888")) {
            textViewAccountAmout.setVisibility(View.GONE);
        }
        if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
            backPartner.setText("返回");
        } else {
            backPartner.setText("返回商户");
        }
        if (payBackResult.equals("1")) {
            textPayBackResult.setText("支付成功");
            imgPayBack.setImageDrawable(getResources().getDrawable(Resource.getResourceByName(mDrawableClass, "ico_success")));
            // getTxnAmt must be a numeric string, because Long.parseLong throws on null or other
            // text before the amount is formatted.
            payAmout = ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
            textViewPayAmout.setText("本次支付总金额：" + payAmout + "元");
        } else if (payBackResult.equals("0")) {
            textPayBackResult.setText("支付失败");
            imgPayBack.setImageDrawable(getResources().getDrawable(Resource.getResourceByName(mDrawableClass, "ico_failure")));
            payAmout = ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt()));
            textViewPayAmout.setText("本次待付总金额：" + payAmout + "元");
        }
        // A pending request takes precedence over the balance query; when it is present, the
        // balance is still queried after its reply, whatever payMethod is.
        if (IPOSApplication.STORE_BEAN.startNoPassrodsReqBean != null) {
            showProgressDialog("正在处理中...");
            addProcess(IPOSApplication.STORE_BEAN.startNoPassrodsReqBean);
        } else if (payMethod.equals("999")) {
            showProgressDialog("正在处理中...");
            getBalance();
        }
    }

    public void getBalance() {
        addProcess(new QueryAccBalReq());
    }

    @Override
    public boolean onDone(ResponseBean response) {
        // This reply clears startNoPassrodsReqBean, so a later initData does not send it again,
        // and returns true without calling super.onDone. The progress dialog stays open for the
        // balance query that follows.
        if (response.getRequestKey().equals("801240")) {
            IPOSApplication.STORE_BEAN.startNoPassrodsReqBean = null;
            if (response.isOk()) {
                startNpFlag = 1;
            } else {
                startNpFlag = 2;
            }
            getBalance();
            return true;
        } else if (response.getRequestKey().equals("801230")) {
            cancelProgressDialog();
            if (response.isOk()) {
                QueryAccBalResp r = (QueryAccBalResp) response;
                runCallFunctionInHandler(RESULT_GET_BALANCE_SUCCESS, new Object[] { r });
            } else {
                showToastText("查询账户余额失败!");
            }
        }
        return super.onDone(response);
    }

    @Override
    public void call(int what, Object[] param) {
        super.call(what, param);
        if (RESULT_GET_BALANCE_SUCCESS == what) {
            // The queried balance is shown, then the notice for startNpFlag. Flag 0, meaning no
            // open request was sent, adds no notice.
            String amountStr = "账户余额：" + ValidateUtil.getMoneyAsYuan(Long.parseLong(((QueryAccBalResp) param[0]).getAcAblAmt())) + "元";
            if (startNpFlag == 1) {
                amountStr += "\n" + "您已经开通小额免密功能";
            } else if (startNpFlag == 2) {
                amountStr += "\n" + "您申请开通的小额免密功能因故失败";
            }
            textViewAccountAmout.setText(amountStr);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the button, the success result here carries only the callback URL, not
            // amount, date or time. Back is consumed for every payBackResult, so with any other
            // value it does nothing.
            if ("0".equals(payBackResult)) {
                ResultManager.getInstance().setResult(new ResultBean("0001"));
                IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
                Global.exit();
                finish();
            } else if ("1".equals(payBackResult)) {
                ResultManager.getInstance().setResult(new ResultBean("0000").setCallbackUrl(callbackUrl));
                IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
                Global.exit();
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
