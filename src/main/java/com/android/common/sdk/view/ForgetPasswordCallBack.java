package com.android.common.sdk.view;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.servicepassword.SerPassWordRetDataBean;

/**
 * Answer to the service-password request (100): the server's text tells the user how the password comes.
 */
class ForgetPasswordCallBack implements ICallBack {
    final UserLoginPopupWindow window;

    ForgetPasswordCallBack(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void updateUI(NormalRetDataBean retDataBean, int type) {
        if (LoginDialogListener.succeeded(window, retDataBean)) {
            window.passwordRetData = (SerPassWordRetDataBean) retDataBean;
            LoginDialogListener.tell(window, window.passwordRetData.getContent());
        }
    }
}
