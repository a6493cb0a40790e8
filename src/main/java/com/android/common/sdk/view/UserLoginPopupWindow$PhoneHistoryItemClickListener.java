/*
 * Fills the password-login fields from a tapped history row and then hides the history list.
 */
package com.android.common.sdk.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.sdk.resource.ResourceNameMap;

class UserLoginPopupWindow$PhoneHistoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final UserLoginPopupWindow window;

    UserLoginPopupWindow$PhoneHistoryItemClickListener(UserLoginPopupWindow loginpopupwindow) {
        window = loginpopupwindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        // The number is read from the tapped view's simple_item_0 child rather than from the
        // adapter.
        String phone = ((TextView) view.findViewById(ResourceNameMap.getNumberId(window.context, "id", "simple_item_0"))).getText().toString();
        // Both flags are re-read from preferences on each tap, so the icons reflect what was last
        // stored rather than the constructor's copies.
        window.rememberPasswd = window.prefs.getBoolean("remember_passwd", false);
        window.autoLogin = window.prefs.getBoolean("auto_login", false);
        // Only the number saved with the decrypted password can refill the password. With remember
        // on, the password and remember icon are restored, and the auto-login icon is set only if
        // auto-login is also on. Any other number clears the password and unsets both icons.
        if (phone.equals(window.savedPhone)) {
            window.phoneEdit.setText(window.savedPhone);
            if (window.rememberPasswd) {
                window.passwdEdit.setText(window.savedPassword);
                window.rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "remeberpass2"));
                if (window.autoLogin)
                    window.autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "autologin2"));
            } else {
                window.rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "remeberpass1"));
                window.autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "autologin1"));
            }
        } else {
            window.phoneEdit.setText(phone);
            window.passwdEdit.setText("");
            window.rememberCheckBox.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "remeberpass1"));
            window.autoLoginCheck.setImageResource(ResourceNameMap.getNumberId(window.context, "drawable", "autologin1"));
        }
        window.phoneEdit.setText(phone);
        window.phoneHistoryList.setVisibility(View.INVISIBLE);
    }
}
