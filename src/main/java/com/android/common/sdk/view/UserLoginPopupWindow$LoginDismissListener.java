/*
 * Dismiss handler that cancels a running password login, opens targetActivity when one was given,
 * broadcasts the realNameReceiver action if preferences record a login, and then drops the
 * window's focusability.
 */
package com.android.common.sdk.view;

import android.content.Intent;
import android.widget.PopupWindow;

import com.android.common.sdk.Module.ModuleInterface;

// 窗口消失监听器
class UserLoginPopupWindow$LoginDismissListener implements
        PopupWindow.OnDismissListener {
    final UserLoginPopupWindow window;

    UserLoginPopupWindow$LoginDismissListener(UserLoginPopupWindow loginpopupwindow) {
        window = loginpopupwindow;
    }

    @Override
    public void onDismiss() {
        // Runs first so that controls are re-enabled and the session flag is cleared before any
        // navigation.
        UserLoginPopupWindow.cancelLogin(window);
        if (window.targetActivity != null)
            ModuleInterface.getInstance().startActivity(window.context, window.targetActivity, null);
        window.isLogin = window.prefs.getBoolean("is_login", false);
        if (window.isLogin) {

            Intent intent = new Intent();
            intent.setAction("MainHomePageActivity.realNameReceiver.action");

            window.context.sendBroadcast(intent);
        }
        window.setFocusable(false);
    }
}
