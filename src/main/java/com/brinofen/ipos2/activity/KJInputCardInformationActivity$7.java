package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;

class KJInputCardInformationActivity$7 implements TextWatcher {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$7(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs after the edit is applied, so editTextJudge reads the updated text. No edited flag is
     * set here.
     */
    public void afterTextChanged(Editable s) {
        this.this$0.editTextJudge();
    }
}
