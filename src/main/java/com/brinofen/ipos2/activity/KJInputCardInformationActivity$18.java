/*
 * Sends the user to MinimumPaymentActivity on click, first raising
 * INTENT_GOTOMINI_FORCHOOSEPAYMENT on the application-wide STORE_BEAN.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;

import com.brinofen.ipos2.IPOSApplication;

class KJInputCardInformationActivity$18 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$18(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
        // The flag is set before startActivity and travels through shared static state, not
        // through intent extras.
        IPOSApplication.STORE_BEAN.INTENT_GOTOMINI_FORCHOOSEPAYMENT = true;
        Intent intent = new Intent(this.this$0, MinimumPaymentActivity.class);
        intent.setFlags(67108864);
        this.this$0.startActivity(intent);
    }
}
