/*
 * Give-up button of FlashActivity's Back confirmation: records result "2001", hands it to
 * STORE_BEAN.payResultCall, then finishes the activity and calls Global.exit().
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

class FlashActivityGiveUpListener implements View.OnClickListener {
    final FlashActivity activity;

    FlashActivityGiveUpListener(FlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Records result "2001" and hands it to the caller, as the cashier's give-up does.
        ResultManager.getInstance().setResult(new ResultBean("2001"));
        // getResult() reads back the bean set just above, and payResultCall must be non-null here.
        IPOSApplication.STORE_BEAN.payResultCall.payResult(ResultManager.getInstance().getResult());
        activity.finish();
        Global.exit();
    }
}
