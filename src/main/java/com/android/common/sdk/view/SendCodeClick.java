package com.android.common.sdk.view;

import android.content.Context;
import android.view.View;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.business.BusinessManager;
import com.android.common.sdk.tools.DeviceUtils;
import com.android.common.sdk.tools.SdkSign;
import com.android.common.sdk.tools.SystemUtils;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.loginverificationcode.LoginVerificationcodeEnterInfoBean;

/**
 * Asks for an SMS login code (73) for the typed number and starts the 60 s countdown. The third
 * request stores CHECKNUMTIME, which keeps the button off for an hour.
 */
class SendCodeClick implements View.OnClickListener, ICallBack {
    final UserLoginPopupWindow window;

    SendCodeClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        String phone = window.smsPhoneEdit.getText().toString();
        if (!SystemUtils.loginVerified_phone(window.context, phone)) {
            return;
        }
        LoginVerificationcodeEnterInfoBean bean = new LoginVerificationcodeEnterInfoBean();
        bean.setCodeValue(SdkSign.BUSINESS_SEVENTY_THREE);
        bean.setPhoneNum(phone);
        bean.setSysType(DeviceUtils.getSysType(window.context));
        BusinessManager.busy = false;
        BusinessManager.getInstance().sendRequest(window.context, window.context.getClass(), bean, this);
        UserLoginPopupWindow.startCountdown(window);
        if (window.sendCount++ >= 3) {
            window.context.getSharedPreferences(SdkSign.USER_INFORMATION, Context.MODE_PRIVATE).edit()
                    .putLong("CHECKNUMTIME", System.currentTimeMillis()).commit();
        }
    }

    @Override
    public void updateUI(NormalRetDataBean retDataBean, int type) {
        if (!LoginDialogListener.succeeded(window, retDataBean)) {
            UserLoginPopupWindow.stopCountdown(window);
        }
    }
}
