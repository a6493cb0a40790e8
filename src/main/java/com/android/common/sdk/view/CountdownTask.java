package com.android.common.sdk.view;

import java.util.TimerTask;

/**
 * One second of the send-code countdown (on the timer's thread); LoginHandler shows it.
 */
class CountdownTask extends TimerTask {
    final UserLoginPopupWindow window;

    CountdownTask(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.countdownSeconds--;
        window.loginHandler.sendEmptyMessage(0);
    }
}
