package com.android.common.sdk.view;

import android.view.View;

/**
 * The SMS code clear icon follows its focus.
 */
class SmsCodeFocusListener implements View.OnFocusChangeListener {
    final UserLoginPopupWindow window;

    SmsCodeFocusListener(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        window.smsPasswdClear.setVisibility(hasFocus && window.smsCodeEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
