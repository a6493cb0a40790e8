package com.melvalor.remotepay;

import android.os.Handler;
import android.os.Message;

class PayHandler extends Handler {
    final AbstractPayHelper outer;

    PayHandler(AbstractPayHelper outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        if (paramMessage.what == 401) {
            String[] stringArray = (String[]) paramMessage.obj;
            this.outer.progressDialog = DialogHelper.createProgressDialog(outer.context, stringArray[0], stringArray[1], true, false);
        } else if (paramMessage.what == 402) {
            this.outer.dismissProgressDialog();
        } else if (paramMessage.what == 403) {
            this.outer.dismissProgressDialog();
            String stringObj = (String) paramMessage.obj;
            this.outer.showInstallDialog(stringObj);
        }
    }
}
