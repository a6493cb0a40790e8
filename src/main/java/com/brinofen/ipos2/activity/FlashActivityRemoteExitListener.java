/*
 * Exit button of the remote-login dialog: records result "2001" like the give-up button but,
 * unlike it, calls no payResultCall before finishing FlashActivity and calling Global.exit().
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;

class FlashActivityRemoteExitListener implements View.OnClickListener {
    final FlashActivity activity;

    FlashActivityRemoteExitListener(FlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResultManager.getInstance().setResult(new ResultBean("2001"));
        activity.finish();
        Global.exit();
    }
}
