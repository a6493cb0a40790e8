/*
 * Button handler for the dialog from showTimeOutDialog: the right button starts timeOutAndLogin
 * with the captured context, target page and finish flag. That dialog is built with no left-button
 * text, and a left click does nothing here.
 */
package com.lanviza.sdk.ui;

import android.content.Context;

import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

class TimeOutConfirmListener
        implements SDKDialogClickListener {

    final LoginWindowManager manager;
    final Context context;
    final Class toPage;
    final boolean isFinish;

    TimeOutConfirmListener(LoginWindowManager usermanager, Context context, Class class2, boolean flag) {
        this.manager = usermanager;
        this.context = context;
        this.toPage = class2;
        this.isFinish = flag;
    }

    @Override
    public void rightButtonClick(String string) {
        manager.timeOutAndLogin(context, toPage, isFinish);
    }

    @Override
    public void leftButtonClick(String string) {
    }
}
