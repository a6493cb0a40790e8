package com.brinofen.ipos2.activity;

import android.view.View;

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
        // Records result "2001" before finishing and exiting, so the result is set first.
        ResultManager.getInstance().setResult(new ResultBean("2001"));
        activity.finish();
        Global.exit();
    }
}
