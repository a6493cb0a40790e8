/*
 * Dismiss listener given to the time-out dialog; its callback does nothing, so closing that dialog
 * has no further effect.
 */
package com.lanviza.sdk.ui;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

class LoginDismissIgnorer
        implements OnDialogDismissListener {

    final LoginWindowManager manager;

    LoginDismissIgnorer(LoginWindowManager usermanager) {
        this.manager = usermanager;
    }

    @Override
    public void onDialogDimess(String string) {
    }
}
