package com.valvalio.ech.jfmall.ipu.util;

import android.util.Base64;

public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeByte(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
