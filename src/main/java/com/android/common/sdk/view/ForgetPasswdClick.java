package com.android.common.sdk.view;

import android.view.View;

/**
 * Forgotten password.
 */
class ForgetPasswdClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    ForgetPasswdClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.forgetPassword();
    }
}
