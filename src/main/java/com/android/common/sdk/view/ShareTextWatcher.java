package com.android.common.sdk.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 140 characters are left.
 */
class ShareTextWatcher implements TextWatcher {
    final SinaWeiBoShareActivity activity;

    ShareTextWatcher(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.wordCountView.setText(String.valueOf(140 - s.length()));
    }
}
