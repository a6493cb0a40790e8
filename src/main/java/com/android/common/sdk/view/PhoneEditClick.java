package com.android.common.sdk.view;

import android.view.View;

/**
 * A tap in the phone field opens or closes its history.
 */
class PhoneEditClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    PhoneEditClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        UserLoginPopupWindow.togglePhoneHistory(window);
    }
}
