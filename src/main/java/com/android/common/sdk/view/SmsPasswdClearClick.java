package com.android.common.sdk.view;

import android.view.View;

/**
 * Empties the SMS code field.
 */
class SmsPasswdClearClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    SmsPasswdClearClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.smsCodeEdit.setText("");
    }
}
