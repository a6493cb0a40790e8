package com.android.common.sdk.view;

/**
 * Puts the focus in the phone field once the window is up.
 */
class FocusPhoneRunnable implements Runnable {
    final UserLoginPopupWindow window;

    FocusPhoneRunnable(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.phoneEdit.requestFocus();
    }
}
