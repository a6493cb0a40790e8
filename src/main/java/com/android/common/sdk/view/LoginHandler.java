package com.android.common.sdk.view;

import android.os.Handler;
import android.os.Message;

/**
 * Each tick of the send-code countdown, on the main thread: shows the seconds left, and ends the
 * countdown at zero.
 */
class LoginHandler extends Handler {
    final UserLoginPopupWindow window;

    LoginHandler(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!window.countdownRunning) {
            return;
        }
        if (window.countdownSeconds > 0) {
            window.sendCodeButton.setText(window.countdownSeconds + "秒后重新获取");
        } else {
            UserLoginPopupWindow.stopCountdown(window);
        }
    }
}
