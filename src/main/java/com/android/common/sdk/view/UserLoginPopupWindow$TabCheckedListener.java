/*
 * Forwards tab changes in the radio group to the window's tab switch, resolving each tab id by
 * resource name on every call.
 */
package com.android.common.sdk.view;

import android.widget.RadioGroup;

import com.android.common.sdk.resource.ResourceNameMap;

class UserLoginPopupWindow$TabCheckedListener implements
        RadioGroup.OnCheckedChangeListener {
    final UserLoginPopupWindow window;

    UserLoginPopupWindow$TabCheckedListener(UserLoginPopupWindow loginpopupwindow) {
        window = loginpopupwindow;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (i == ResourceNameMap.getNumberId(window.context, "id", "radioBtn_Tab1")) {
            UserLoginPopupWindow.switchTab(window, ResourceNameMap.getNumberId(window.context, "id", "radioBtn_Tab1"));
        } else if (i == ResourceNameMap.getNumberId(window.context, "id", "radioBtn_Tab2")) {
            UserLoginPopupWindow.switchTab(window, ResourceNameMap.getNumberId(window.context, "id", "radioBtn_Tab2"));
            // Choosing the SMS tab also makes the SMS phone field focusable and requests focus for
            // it; ids matching neither tab are ignored.
            window.smsPhoneEdit.setFocusable(true);
            window.smsPhoneEdit.setFocusableInTouchMode(true);
            window.smsPhoneEdit.requestFocus();
        }
    }
}
