/*
 * Focus listener bound to KJInputCardInformationActivity; onFocusChange has an empty body, so
 * gaining or losing focus triggers no action.
 */
package com.brinofen.ipos2.activity;

import android.view.View;

class KJInputCardInformationActivity$6 implements View.OnFocusChangeListener {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$6(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
    }
}
