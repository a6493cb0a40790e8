package com.android.common.sdk.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The SMS code clear icon shows while it has text and focus.
 */
class SmsCodeTextWatcher implements TextWatcher {
    final UserLoginPopupWindow window;

    SmsCodeTextWatcher(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        window.smsPasswdClear.setVisibility(s.length() > 0 && window.smsCodeEdit.isFocused() ? View.VISIBLE : View.GONE);
    }
}
