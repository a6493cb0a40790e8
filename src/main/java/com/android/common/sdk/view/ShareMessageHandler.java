package com.android.common.sdk.view;

import android.os.Handler;
import android.os.Message;

/**
 * Brings the share task's codes to the share screen on the main thread.
 */
class ShareMessageHandler extends Handler {
    final SinaWeiBoShareActivity activity;

    ShareMessageHandler(SinaWeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
