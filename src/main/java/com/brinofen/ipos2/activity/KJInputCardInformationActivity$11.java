/*
 * Opens an agreement screen on click, choosing the page by the activity's support value.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;

class KJInputCardInformationActivity$11 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$11(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
        Intent intent;
        // Null or any value other than "wcym" opens KJSeeAgreementActivity, and only "wcym" opens
        // WCYMAgreementWebActivity; the null test comes first so equals is never called on null.
        if (this.this$0.support == null || !this.this$0.support.equals("wcym")) {
            intent = new Intent(this.this$0, KJSeeAgreementActivity.class);
            this.this$0.startActivity(intent);
            return;
        }
        intent = new Intent(this.this$0, WCYMAgreementWebActivity.class);
        this.this$0.startActivity(intent);
    }
}
