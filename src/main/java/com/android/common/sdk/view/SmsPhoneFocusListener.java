package com.android.common.sdk.view;

import android.view.View;

/**
 * The SMS tab's phone clear icon follows its focus.
 */
class SmsPhoneFocusListener implements View.OnFocusChangeListener {
    final UserLoginPopupWindow window;

    SmsPhoneFocusListener(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        window.smsPhoneClear.setVisibility(hasFocus && window.smsPhoneEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
