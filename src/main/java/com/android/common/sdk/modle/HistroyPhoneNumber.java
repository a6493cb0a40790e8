package com.android.common.sdk.modle;

/**
 * One number of the login window's phone history.
 */
public class HistroyPhoneNumber {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
