package com.android.common.sdk.tools;

import com.android.common.sdk.Interface.SDKDialogClickListener;

/**
 * The "authorization expired" dialog of MyWeiboAuthListener: the binding is already removed, so
 * either button only tells the listener's handler that the dialog is answered.
 */
class CallItemHolder implements SDKDialogClickListener {
    final MyWeiboAuthListener listener;

    CallItemHolder(MyWeiboAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void rightButtonClick(String messageType) {
        listener.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void leftButtonClick(String messageType) {
        listener.mHandler.sendEmptyMessage(0);
    }
}
