/*
 * Passes the platform dialog dismiss event on to the SDK's own dismiss listener, together with the
 * string captured when the dialog was built.
 */
package com.lanviza.sdk.ui;

import android.content.DialogInterface;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final DialogManager manager;
    final OnDialogDismissListener onDismissListener;
    final String param;

    DialogDismissListener(DialogManager dialogmanager, OnDialogDismissListener dismissListener, String message) {
        this.manager = dialogmanager;
        this.onDismissListener = dismissListener;
        this.param = message;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null listener is allowed; the dismiss event is then dropped.
        if (onDismissListener != null) {
            onDismissListener.onDialogDimess(param);
        }
    }

}
