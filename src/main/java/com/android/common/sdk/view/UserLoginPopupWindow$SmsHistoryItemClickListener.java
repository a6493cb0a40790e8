/*
 * Copies the tapped SMS history number into the SMS phone field and hides the SMS history list.
 */
package com.android.common.sdk.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.sdk.resource.ResourceNameMap;

class UserLoginPopupWindow$SmsHistoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final UserLoginPopupWindow window;

    UserLoginPopupWindow$SmsHistoryItemClickListener(UserLoginPopupWindow loginpopupwindow) {
        window = loginpopupwindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        TextView smsPhoneTextView = (TextView) view.findViewById(ResourceNameMap.getNumberId(window.context,
                "id", "simple_item_0"));
        // Reads the text from the row's simple_item_0 view, so it copies exactly what the adapter
        // displayed.
        window.smsPhoneEdit.setText(smsPhoneTextView.getText());
        window.smsHistoryList.setVisibility(View.INVISIBLE);
    }
}
