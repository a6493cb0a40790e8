package com.android.common.sdk.view;

import android.view.View;

/**
 * The phone field's clear icon follows its focus.
 */
class PhoneFocusListener implements View.OnFocusChangeListener {
    final UserLoginPopupWindow window;

    PhoneFocusListener(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        window.phoneClear.setVisibility(hasFocus && window.phoneEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
