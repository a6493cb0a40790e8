package com.android.common.sdk.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the SMS tab's phone history.
 */
class FaqViewHolder {
    final UserLoginPopupWindow$HistroyAdapterSms adapter;
    TextView phoneText;
    ImageView deleteIcon;

    FaqViewHolder(UserLoginPopupWindow$HistroyAdapterSms adapter) {
        this.adapter = adapter;
    }
}
