package com.android.common.sdk.view;

import android.view.View;

import com.android.common.sdk.modle.HistroyPhoneNumberList;
import com.android.common.sdk.tools.SdkJsonUtils;

/**
 * Deletes one number from the SMS tab's history, in the list and in "phonenumstrsms".
 */
class SmsDeleteListener implements View.OnClickListener {
    final UserLoginPopupWindow$HistroyAdapterSms adapter;
    final int position;

    SmsDeleteListener(UserLoginPopupWindow$HistroyAdapterSms adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.phoneList.remove(position);
        HistroyPhoneNumberList history = new HistroyPhoneNumberList();
        history.setList(adapter.phoneList);
        adapter.window.prefs.edit().putString("phonenumstrsms", SdkJsonUtils.toJson(history)).commit();
        adapter.notifyDataSetChanged();
        if (adapter.phoneList.isEmpty()) {
            adapter.window.smsHistoryList.setVisibility(View.INVISIBLE);
        }
    }
}
