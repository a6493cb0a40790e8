package com.android.common.sdk.view;

import android.view.View;

/**
 * The head image beside the phone field opens or closes its history.
 */
class HeadImageClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    HeadImageClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        UserLoginPopupWindow.togglePhoneHistory(window);
    }
}
