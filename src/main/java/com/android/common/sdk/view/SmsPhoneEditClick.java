package com.android.common.sdk.view;

import android.view.View;

/**
 * A tap in the SMS tab's phone field opens or closes its history.
 */
class SmsPhoneEditClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    SmsPhoneEditClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        UserLoginPopupWindow.toggleSmsHistory(window);
    }
}
