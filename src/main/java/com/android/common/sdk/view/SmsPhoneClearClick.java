package com.android.common.sdk.view;

import android.view.View;

/**
 * Empties the SMS tab's phone field.
 */
class SmsPhoneClearClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    SmsPhoneClearClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.smsPhoneEdit.setText("");
    }
}
