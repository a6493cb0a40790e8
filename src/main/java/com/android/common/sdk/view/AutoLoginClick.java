package com.android.common.sdk.view;

import android.view.View;

import com.android.common.sdk.resource.ResourceNameMap;

/**
 * Auto-login: turning it off keeps remember-password; turning it on asks first.
 */
class AutoLoginClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    AutoLoginClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        if (window.autoLogin) {
            window.autoLogin = false;
            window.autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "autologin1"));
        } else {
            UserLoginPopupWindow.showSafetyDialog(window, window.context, 2);
        }
    }
}
