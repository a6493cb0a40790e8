/*
 * Shows the order amount from STORE_BEAN.orderBean and lets the user choose how to pay. The card
 * button opens WGAddBankCardActivity and closes this screen. The return button and the back key
 * both show a ConfirmDialog with the same give-up text; confirming stores result code 2001 in
 * ResultManager, finishes and exits.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentChoose extends BaseActivity implements View.OnClickListener {

    private Button paymentChooseAccount, paymentChooseCard, back;
    private TextView textAmout;

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "choosetest"));
        paymentChooseAccount = (Button) findViewById(Resource.getResourceByName(mIdClass, "paymentChoose_other_accout"));
        paymentChooseCard = (Button) findViewById(Resource.getResourceByName(mIdClass, "paymentChoose_card"));
        back = (Button) findViewById(Resource.getResourceByName(mIdClass, "paymentchoose_return"));
        textAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "paymentchoose_payAmout"));
    }

    @Override
    protected void addAction() {
        paymentChooseAccount.setOnClickListener(this);
        paymentChooseCard.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The load time, as hours, minutes, seconds and milliseconds, is only passed to
        // Global.debug.
        long start = System.currentTimeMillis();
        Date date = new Date(start);
        // 设置SimpleDateFormat的运算格式
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss SSS");
        Global.debug("极简模式选择方式界面" + sd.format(date));
        // With no order or no amount, the method returns early and the amount label is left unset.
        if (IPOSApplication.STORE_BEAN.orderBean == null || IPOSApplication.STORE_BEAN.orderBean.getTxnAmt() == null)
            return;
        // Long.parseLong needs a numeric amount string and throws on anything else.
        textAmout.setText("订单金额：" + ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())) + "元");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Ids are resolved by name on each click, the same way findViews looked the views up; a
        // click whose id matches neither branch does nothing.
        if (viewId == Resource.getResourceByName(mIdClass, "paymentChoose_card")) {
            gotoGWKJActivity();
        } else if (viewId == Resource.getResourceByName(mIdClass, "paymentchoose_return")) {
            ConfirmDialog dialog = new ConfirmDialog(this, "提示", this.getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_giveup")), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Confirming stores 2001 in ResultManager before finish and Global.exit.
                    ResultManager.getInstance().setResult(new ResultBean("2001"));
                    finish();
                    Global.exit();
                }
            }, null);
            dialog.show();
        }
    }

    /**
     * @Title: gotoGWKJActivity
     * @Description: 跳转到添加银行卡页面
     */
    private void gotoGWKJActivity() {
        Intent it = new Intent(this, WGAddBankCardActivity.class);
        startActivity(it);
        // finish removes this screen, so going back from the card screen does not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the same confirmation as the return button, so back alone
        // never closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfirmDialog dialog = new ConfirmDialog(this, "提示", this.getResources().getString(Resource.getResourceByName(mStringClass, "authenticationactivity_giveup")), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ResultManager.getInstance().setResult(new ResultBean("2001"));
                    finish();
                    Global.exit();
                }
            }, null);
            dialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
