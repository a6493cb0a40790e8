/*
 * Click listener bound to KJInputCardInformationActivity; its handler has an empty body, so a
 * click changes no state and starts nothing.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class KJInputCardInformationActivity$19 implements View.OnClickListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$19(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onClick(View v) {
    }
}
