package com.android.common.sdk.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the password tab's phone history.
 */
class PhoneHolder {
    final UserLoginPopupWindow$HistroyAdapter adapter;
    TextView phoneText;
    ImageView deleteIcon;

    PhoneHolder(UserLoginPopupWindow$HistroyAdapter adapter) {
        this.adapter = adapter;
    }
}
