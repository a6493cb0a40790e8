package com.android.common.sdk.view;

import android.view.View;

/**
 * Empties the phone field.
 */
class PhoneClearClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    PhoneClearClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.phoneEdit.setText("");
    }
}
