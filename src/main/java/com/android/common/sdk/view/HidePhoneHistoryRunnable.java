package com.android.common.sdk.view;

/**
 * After the history list was hidden from outside the toggle, the next toggle shows it again.
 */
class HidePhoneHistoryRunnable implements Runnable {
    final UserLoginPopupWindow window;

    HidePhoneHistoryRunnable(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (window.phoneHistoryToggle % 2 == 1) {
            window.phoneHistoryToggle++;
        }
    }
}
