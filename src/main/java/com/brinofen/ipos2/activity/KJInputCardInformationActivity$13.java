package com.brinofen.ipos2.activity;

import android.view.View;

class KJInputCardInformationActivity$13 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$13(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    /**
     * Opens the expiry date picker dialog built by showExpDtDialog.
     */
    public void onClick(View v) {
        this.this$0.showExpDtDialog();
    }
}
