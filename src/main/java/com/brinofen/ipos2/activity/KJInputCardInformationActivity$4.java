/*
 * Main action click handler: routes on the activity's support value to fetch card information, to
 * pay, or to ask for a password first.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

import com.brinofen.ipos2.IPOSApplication;

class KJInputCardInformationActivity$4 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$4(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
        // Null and "kj" both call getInformationEvent; "wcym" pays through payForYLByWG only when
        // STORE_BEAN.checkPwd is true and otherwise opens the password screen; any other value
        // takes no branch.
        if (this.this$0.support == null) {
            this.this$0.getInformationEvent();
        } else if (this.this$0.support.equals("wcym")) {
            if (IPOSApplication.STORE_BEAN.checkPwd) {
                this.this$0.payForYLByWG();
            } else {
                this.this$0.gotoPwdActivity();
            }
        } else if (this.this$0.support.equals("kj")) {
            this.this$0.getInformationEvent();
        }
    }
}
