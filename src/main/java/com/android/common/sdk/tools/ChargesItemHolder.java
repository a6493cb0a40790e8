package com.android.common.sdk.tools;

import android.os.Handler;
import android.os.Message;

import com.android.common.sdk.Module.ModuleInterface;

/**
 * Closes MyWeiboAuthListener's dialog once it is answered.
 */
class ChargesItemHolder extends Handler {
    final MyWeiboAuthListener listener;

    ChargesItemHolder(MyWeiboAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        ModuleInterface.getInstance().dismissDialog();
    }
}
