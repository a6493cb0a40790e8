package com.android.common.sdk.view;

import android.view.View;

/**
 * The head image of the SMS tab opens or closes its history.
 */
class SmsHeadImageClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    SmsHeadImageClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        UserLoginPopupWindow.toggleSmsHistory(window);
    }
}
