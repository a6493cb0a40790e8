package com.android.common.sdk.view;

import android.view.View;

/**
 * Logs in with the typed number and service password.
 */
class LoginButtonClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    LoginButtonClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.login(window.context, window.phoneEdit.getText().toString(), window.passwdEdit.getText().toString());
    }
}
