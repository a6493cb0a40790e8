/*
 * Gson model wrapping a list of HistroyPhoneNumber entries, with @Expose marking the list for Gson
 * when exposure is required.
 */
package com.android.common.sdk.modle;

import com.google.gson.annotations.Expose;

import java.util.List;

public class HistroyPhoneNumberList {
    @Expose
    private List<HistroyPhoneNumber> list;

    public List<HistroyPhoneNumber> getList() {
        return list;
    }

    public void setList(List<HistroyPhoneNumber> list) {
        this.list = list;
    }

}
