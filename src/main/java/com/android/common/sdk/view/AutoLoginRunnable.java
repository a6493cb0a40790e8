package com.android.common.sdk.view;

/**
 * Logs in with the saved number and password when auto-login is on and the window still shows.
 */
class AutoLoginRunnable implements Runnable {
    final UserLoginPopupWindow window;

    AutoLoginRunnable(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (window.autoLogin && window.isShowing() && !window.loggingIn) {
            window.login(window.context, window.savedPhone, window.savedPassword);
        }
    }
}
