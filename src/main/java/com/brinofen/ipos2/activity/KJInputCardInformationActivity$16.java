/*
 * Confirm button of the expiry-date dialog: writes the chosen date, rechecks the form and closes
 * the dialog.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.view.View;

class KJInputCardInformationActivity$16 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;
    private final AlertDialog val$expdtDialog;

    KJInputCardInformationActivity$16(KJInputCardInformationActivity kJInputCardInformationActivity, AlertDialog alertDialog) {
        this.this$0 = kJInputCardInformationActivity;
        this.val$expdtDialog = alertDialog;
    }

    public void onClick(View v) {
        // Joins the stored keys as month/year, e.g. monthStr "03" and yearStr "17" give "03/17".
        this.this$0.expdtTextView.setText(this.this$0.monthStr + "/" + this.this$0.yearStr);
        // Runs after the text is set, so editTextJudge sees the new date.
        this.this$0.editTextJudge();
        this.val$expdtDialog.dismiss();
    }
}
