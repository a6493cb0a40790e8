/*
 * Watches an edit field: after each change it sets idNumIsChanged and then reruns editTextJudge.
 */
package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;

class KJInputCardInformationActivity$9 implements TextWatcher {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$9(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Unlike the watcher that sets nameIsChanged, this one sets its flag before editTextJudge
        // runs, so the check already sees the field marked as changed.
        this.this$0.idNumIsChanged = true;
        this.this$0.editTextJudge();
    }
}
