/*
 * Watches an edit field of KJInputCardInformationActivity: each text change reruns editTextJudge,
 * and then nameIsChanged is set.
 */
package com.brinofen.ipos2.activity;

import android.text.Editable;
import android.text.TextWatcher;

class KJInputCardInformationActivity$1 implements TextWatcher {
    final KJInputCardInformationActivity this$0;

    KJInputCardInformationActivity$1(KJInputCardInformationActivity kJInputCardInformationActivity) {
        this.this$0 = kJInputCardInformationActivity;
    }

    /**
     * TextWatcher calls this before afterTextChanged, so on the first edit editTextJudge runs
     * while nameIsChanged is still unset.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.this$0.editTextJudge();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        this.this$0.nameIsChanged = true;
    }
}
