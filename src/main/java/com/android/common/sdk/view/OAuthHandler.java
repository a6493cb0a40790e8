package com.android.common.sdk.view;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the Tencent OAuth page's loading dialog.
 */
class OAuthHandler extends Handler {
    final TencentWeiBoOAuthActivity activity;

    OAuthHandler(TencentWeiBoOAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissDialog();
    }
}
