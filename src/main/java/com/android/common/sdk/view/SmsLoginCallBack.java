package com.android.common.sdk.view;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.SMSlogon.SMSLogOnRetDataBean;

/**
 * Answer to the SMS-code login (74): stops the request timer, then as LoginCallBack.
 */
class SmsLoginCallBack implements ICallBack {
    final UserLoginPopupWindow window;

    SmsLoginCallBack(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void updateUI(NormalRetDataBean retDataBean, int type) {
        CallbackHandler.stopSmsTimer(window);
        UserLoginPopupWindow.resetLoginState(window);
        if (LoginDialogListener.succeeded(window, retDataBean)) {
            UserLoginPopupWindow.saveSmsLoginInfo(window, true, window.smsPhoneEdit.getText().toString(),
                    (SMSLogOnRetDataBean) retDataBean);
            UserLoginPopupWindow.dismissSafely(window);
        }
        if (window.callBack != null) {
            window.callBack.updateUI(retDataBean, type);
        }
    }
}
