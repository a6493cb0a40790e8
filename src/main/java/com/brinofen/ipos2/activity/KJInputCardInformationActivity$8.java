package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;

class KJInputCardInformationActivity$8 implements TextWatcher {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$8(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Same as the other plain watcher: it revalidates after each completed edit and records no
        // edited flag.
        this.this$0.editTextJudge();
    }
}
