package com.android.common.sdk.view;

import android.content.Intent;
import android.net.Uri;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceNameMap;
import com.android.common.sdk.tools.ConfigStore;
import com.android.common.sdk.tools.SdkSign;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * The window's dialogs: "forget_password" calls 10086 on its right button; "safetyTips" turns on
 * remember-password (lastErrorCode 1) or auto-login with it (2).
 */
class LoginDialogListener implements SDKDialogClickListener {
    final UserLoginPopupWindow window;

    LoginDialogListener(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void leftButtonClick(String messageType) {
    }

    @Override
    public void rightButtonClick(String messageType) {
        if ("forget_password".equals(messageType)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            window.context.startActivity(intent);
        } else if ("safetyTips".equals(messageType)) {
            window.rememberPasswd = true;
            window.rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "remeberpass2"));
            if (window.lastErrorCode == 2) {
                window.autoLogin = true;
                window.autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "autologin2"));
            }
        }
    }

    /** True for a success answer (RetCode 200); otherwise shows the answer's message, or MSG5062. */
    static boolean succeeded(UserLoginPopupWindow window, NormalRetDataBean bean) {
        if (bean != null && bean.getRetCode() == SdkSign.RET_SUDATA) {
            return true;
        }
        String message = bean == null ? null : bean.getMessage();
        tell(window, message == null || "".equals(message) ? ConfigStore.getLoginMessages().get("MSG5062") : message);
        return false;
    }

    static void tell(UserLoginPopupWindow window, String message) {
        ModuleInterface.getInstance().showDialog(window.context, message, "",
                window.context.getString(ResourceNameMap.getNumberId(window.context, "string", "common_know")), null, "");
    }
}
