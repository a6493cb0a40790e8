/*
 * Click handler that finishes KJInputCardInformationActivity, so the user returns to the activity
 * below it in the task.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class KJInputCardInformationActivity$3 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$3(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
        this.this$0.finish();
    }
}
