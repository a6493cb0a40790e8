package com.android.common.sdk.view;

import android.view.View;

/**
 * A tap beside the fields closes the history lists.
 */
class PhoneHistoryClick implements View.OnClickListener {
    final UserLoginPopupWindow window;

    PhoneHistoryClick(UserLoginPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.hidePhoneHistory();
        window.smsHistoryList.setVisibility(View.INVISIBLE);
    }
}
