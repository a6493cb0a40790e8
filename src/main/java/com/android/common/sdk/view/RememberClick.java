package com.android.common.sdk.view;

import android.view.View;

import com.android.common.sdk.resource.ResourceNameMap;

/**
 * Remember-password: turning it off also turns auto-login off; turning it on asks first.
 */
class RememberClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    RememberClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        if (window.rememberPasswd) {
            window.rememberPasswd = false;
            window.autoLogin = false;
            window.rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "remeberpass1"));
            window.autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "autologin1"));
        } else {
            UserLoginPopupWindow.showSafetyDialog(window, window.context, 1);
        }
    }
}
