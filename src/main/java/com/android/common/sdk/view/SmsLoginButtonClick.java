package com.android.common.sdk.view;

import android.view.View;

import com.android.common.sdk.tools.SystemUtils;

/**
 * Logs in with the typed number and SMS code, once the code is well formed.
 */
class SmsLoginButtonClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    SmsLoginButtonClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        String code = window.smsCodeEdit.getText().toString();
        if (SystemUtils.smsLoginVerified_pwd(window.context, code)) {
            window.smsLogin(window.context, window.smsPhoneEdit.getText().toString(), code);
        }
    }
}
