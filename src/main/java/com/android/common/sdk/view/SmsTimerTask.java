package com.android.common.sdk.view;

import java.util.TimerTask;

/**
 * Counts the seconds of an SMS login request; after 60 without an answer, CallbackHandler ends it.
 */
class SmsTimerTask extends TimerTask {
    final UserLoginPopupWindow window;
    int seconds = 0;

    SmsTimerTask(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (++seconds == 60) {
            window.callbackHandler.sendEmptyMessage(0);
        }
    }
}
