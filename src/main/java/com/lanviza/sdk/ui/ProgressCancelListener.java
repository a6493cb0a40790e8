/*
 * Click handler for the progress dialog's cancel image: it runs the caller's cancel callback, if
 * any, and then dismisses the progress dialog, so the callback runs while the dialog is still
 * showing.
 */
package com.lanviza.sdk.ui;

import android.view.View;

import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;

class ProgressCancelListener implements View.OnClickListener {

    final DialogManager manager;
    final OnProgressCancelCallBack onCancelCallBack;

    ProgressCancelListener(DialogManager dialogmanager, OnProgressCancelCallBack onProgressCancelCallBack) {
        this.manager = dialogmanager;
        this.onCancelCallBack = onProgressCancelCallBack;
    }

    @Override
    public void onClick(View view) {
        if (onCancelCallBack != null) {
            onCancelCallBack.onCancel();
        }
        manager.dismissProgressDialog();
    }
}
