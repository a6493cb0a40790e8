/*
 * Cancel button of the expiry-date dialog: closes it without touching expdtTextView or calling
 * editTextJudge.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.view.View;

class KJInputCardInformationActivity$17 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;
    private final AlertDialog val$expdtDialog;

    KJInputCardInformationActivity$17(KJInputCardInformationActivity kJInputCardInformationActivity, AlertDialog alertDialog) {
        this.this$0 = kJInputCardInformationActivity;
        this.val$expdtDialog = alertDialog;
    }

    public void onClick(View v) {
        // monthStr and yearStr keep whatever the pickers last stored.
        this.val$expdtDialog.dismiss();
    }
}
