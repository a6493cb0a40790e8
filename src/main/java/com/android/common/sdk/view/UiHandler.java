package com.android.common.sdk.view;

import android.os.Handler;
import android.os.Message;

import com.android.common.sdk.resource.ResourceNameMap;

/**
 * Message 1, sent when the countdown stops: the send-code button gets its active text colour back.
 */
class UiHandler extends Handler {
    final UserLoginPopupWindow window;

    UiHandler(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            window.sendCodeButton.setTextColor(window.context.getResources()
                    .getColor(ResourceNameMap.getNumberId(window.context, "color", "blue")));
        }
    }
}
