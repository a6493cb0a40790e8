package com.android.common.sdk.view;

import android.view.View;

import com.android.common.sdk.modle.HistroyPhoneNumberList;
import com.android.common.sdk.tools.SdkJsonUtils;

/**
 * Deletes one number from the password tab's history, in the list and in "phonenumstrs".
 */
class PhoneDeleteListener implements View.OnClickListener {
    final UserLoginPopupWindow$HistroyAdapter adapter;
    final int position;

    PhoneDeleteListener(UserLoginPopupWindow$HistroyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.phoneList.remove(position);
        HistroyPhoneNumberList history = new HistroyPhoneNumberList();
        history.setList(adapter.phoneList);
        adapter.window.prefs.edit().putString("phonenumstrs", SdkJsonUtils.toJson(history)).commit();
        adapter.notifyDataSetChanged();
        if (adapter.phoneList.isEmpty()) {
            adapter.window.phoneHistoryList.setVisibility(View.INVISIBLE);
        }
    }
}
