/*
 * Click handler for the message dialog's right button: it dismisses the manager's current dialog
 * first, then reports the click with the captured param string to the caller's listener, if one
 * was given.
 */
package com.lanviza.sdk.ui;

import android.view.View;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

class RightButtonListener implements View.OnClickListener {

    final DialogManager manager;
    final SDKDialogClickListener listener;
    final String param;

    RightButtonListener(DialogManager dialogmanager, SDKDialogClickListener sdkDialogClickListener, String s) {
        this.manager = dialogmanager;
        this.listener = sdkDialogClickListener;
        this.param = s;
    }

    @Override
    public void onClick(View view) {
        manager.dismissDialog();
        if (listener != null) {
            listener.rightButtonClick(param);
        }
    }
}
