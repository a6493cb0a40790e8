package com.android.common.sdk.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key closes the login window.
 */
class LoginTabKeyListener implements View.OnKeyListener {
    final UserLoginPopupWindow window;

    LoginTabKeyListener(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            UserLoginPopupWindow.dismissSafely(window);
            return true;
        }
        return false;
    }
}
