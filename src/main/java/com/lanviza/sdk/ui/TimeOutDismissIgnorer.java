/*
 * No-op dismiss listener for the dialog from showTimeOutDialogWithMessage; closing that dialog
 * triggers nothing further.
 */
package com.lanviza.sdk.ui;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

class TimeOutDismissIgnorer
        implements OnDialogDismissListener {

    final LoginWindowManager manager;

    TimeOutDismissIgnorer(LoginWindowManager usermanager) {
        this.manager = usermanager;
    }

    @Override
    public void onDialogDimess(String string) {
    }
}
