package com.android.common.sdk.view;

import android.os.Handler;
import android.os.Message;

/**
 * Sent by SmsTimerTask when the SMS login has had no answer in time: gives the controls back.
 */
class CallbackHandler extends Handler {
    final UserLoginPopupWindow window;

    CallbackHandler(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void handleMessage(Message msg) {
        stopSmsTimer(window);
        UserLoginPopupWindow.resetLoginState(window);
    }

    static void stopSmsTimer(UserLoginPopupWindow window) {
        if (window.smsTimer != null) {
            window.smsTimer.cancel();
        }
        UserLoginPopupWindow.clearSmsTimer(window);
        UserLoginPopupWindow.clearSmsTimerTask(window);
    }
}
