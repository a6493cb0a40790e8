/*
 * Runs dialog work for AbstractPayHelper on its thread. Code 401 shows a progress dialog from a
 * two-element title/message array, 402 dismisses it, and 403 dismisses it and offers to install
 * the APK whose path is the message object.
 */
package com.melvalor.remotepay;

import android.os.Handler;
import android.os.Message;

class PayHandler extends Handler {
    final AbstractPayHelper outer;

    PayHandler(AbstractPayHelper outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 401) {
            String[] titleAndMessage = (String[]) msg.obj;
            this.outer.progressDialog = DialogHelper.createProgressDialog(outer.context, titleAndMessage[0], titleAndMessage[1], true, false);
        } else if (msg.what == 402) {
            this.outer.dismissProgressDialog();
        } else if (msg.what == 403) {
            this.outer.dismissProgressDialog();
            String apkPath = (String) msg.obj;
            this.outer.showInstallDialog(apkPath);
        }
    }
}
