package com.android.common.sdk.tools;

import com.lanviza.sdk.util.PhoneValidator;

/**
 * Checks of the phone number and code typed into the login window.
 */
public class Validator {

    public static boolean isPhoneNumberEntered(String phone) {
        return PhoneValidator.isTrimmedLength(phone, 11);
    }

    public static boolean isPhoneNumberWellFormed(String phone) {
        return PhoneValidator.isMobileNumber(phone.trim());
    }

    public static boolean isPhoneNumberSupported(String phone) {
        return PhoneValidator.isCarrierMobileNumber(phone.trim());
    }

    public static boolean isCodeWellFormed(String code) {
        return PhoneValidator.isTrimmedLengthIn(code, 6, 8);
    }
}
