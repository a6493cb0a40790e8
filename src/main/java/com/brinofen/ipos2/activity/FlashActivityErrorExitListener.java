/*
 * Login-error button: records result "0001" in ResultManager.getInstance(), then finishes
 * FlashActivity and calls Global.exit(). Unlike the give-up button, it does not call
 * payResultCall.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

class FlashActivityErrorExitListener implements View.OnClickListener {
    final FlashActivity activity;

    FlashActivityErrorExitListener(FlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResultManager.getInstance().setResult(new ResultBean("0001"));
        activity.finish();
        Global.exit();
    }
}
