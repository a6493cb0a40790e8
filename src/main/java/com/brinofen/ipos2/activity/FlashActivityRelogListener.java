/*
 * Re-login button of the remote-login dialog: clears the stored MobilePhone and the
 * isAuthentication flag, then opens PaymentChoose through gotoPaymentChooseActivity, which
 * finishes FlashActivity.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.IPOSApplication;

class FlashActivityRelogListener implements View.OnClickListener {
    final FlashActivity activity;

    FlashActivityRelogListener(FlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IPOSApplication.STORE_BEAN.MobilePhone = null;
        IPOSApplication.STORE_BEAN.isAuthentication = false;
        activity.gotoPaymentChooseActivity();
    }
}
