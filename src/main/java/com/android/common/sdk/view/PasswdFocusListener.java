package com.android.common.sdk.view;

import android.view.View;

/**
 * The password clear icon follows its focus.
 */
class PasswdFocusListener implements View.OnFocusChangeListener {
    final UserLoginPopupWindow window;

    PasswdFocusListener(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        window.passwdClear.setVisibility(hasFocus && window.passwdEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
