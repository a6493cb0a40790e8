package com.android.common.sdk.view;

import android.view.View;

/**
 * Empties the password field.
 */
class PasswdClearClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    PasswdClearClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.passwdEdit.setText("");
    }
}
