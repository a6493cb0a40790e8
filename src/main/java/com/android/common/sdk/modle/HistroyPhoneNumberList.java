package com.android.common.sdk.modle;

import com.a.a.a.a_2;

import java.util.List;

/**
 * getList returns the stored list itself, not a copy.
 */
public class HistroyPhoneNumberList {
    @a_2
    private List<HistroyPhoneNumber> list;

    public List<HistroyPhoneNumber> getList() {
        return list;
    }

    public void setList(List<HistroyPhoneNumber> list) {
        this.list = list;
    }

}
