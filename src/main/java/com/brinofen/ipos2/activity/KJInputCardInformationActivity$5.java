package com.brinofen.ipos2.activity;

import android.view.View;

class KJInputCardInformationActivity$5 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$5(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    /**
     * Delegates to showPhoneInfo on every click; no state here changes.
     */
    public void onClick(View v) {
        this.this$0.showPhoneInfo();
    }
}
