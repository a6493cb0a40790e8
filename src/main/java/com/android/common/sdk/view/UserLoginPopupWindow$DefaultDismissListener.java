package com.android.common.sdk.view;

import android.content.Intent;
import android.widget.PopupWindow;

class UserLoginPopupWindow$DefaultDismissListener implements
        PopupWindow.OnDismissListener {
    final UserLoginPopupWindow window;

    UserLoginPopupWindow$DefaultDismissListener(UserLoginPopupWindow loginpopupwindow) {
        window  = loginpopupwindow;
    }

    /**
     * Has the home refresh its title (the number logged in, or none), broadcasts the realNameReceiver
     * action when preferences record a login, then forwards to dismissListener. A null listener is
     * allowed and is simply skipped.
     */
    @Override
    public void onDismiss() { //默认登录窗口的消失事件
        window.context.sendBroadcast(new Intent("MainHomePageActivity.showLoginTimeReceiver.action"));
        window.isLogin = window.prefs
                .getBoolean("is_login", false);
        if (window.isLogin) {
            Intent intent = new Intent();
            intent.setAction("MainHomePageActivity.realNameReceiver.action");
            window.context.sendBroadcast(intent);
        }
        if (window.dismissListener != null)
        window.dismissListener.onDismiss();
    }

}
