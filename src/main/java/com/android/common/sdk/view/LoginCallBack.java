package com.android.common.sdk.view;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.logon.LogOnRetDataBean;

/**
 * Answer to the password login (291): saves the session and closes the window on success, shows
 * the server's message otherwise. The caller's callback hears the answer either way.
 */
class LoginCallBack implements ICallBack {
    final UserLoginPopupWindow window;

    LoginCallBack(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void updateUI(NormalRetDataBean retDataBean, int type) {
        if (!window.loggingIn) {
            return;
        }
        UserLoginPopupWindow.resetLoginState(window);
        if (LoginDialogListener.succeeded(window, retDataBean)) {
            UserLoginPopupWindow.saveLoginInfo(window, false, window.phoneEdit.getText().toString(),
                    window.passwdEdit.getText().toString(), (LogOnRetDataBean) retDataBean);
            UserLoginPopupWindow.dismissSafely(window);
        }
        if (window.callBack != null) {
            window.callBack.updateUI(retDataBean, type);
        }
    }
}
