package com.android.common.sdk.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The password clear icon shows while it has text and focus.
 */
class PasswdTextWatcher implements TextWatcher {
    final UserLoginPopupWindow window;

    PasswdTextWatcher(UserLoginPopupWindow window) {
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
        window.passwdClear.setVisibility(s.length() > 0 && window.passwdEdit.isFocused() ? View.VISIBLE : View.GONE);
    }
}
