package com.valvalio.ech.jfmall.ipu.util;

import android.view.ViewGroup;

public class LayoutParamsUtil {

    /**
     * Layout params of the given class that fill the parent both ways.
     */
    public static <T extends ViewGroup.LayoutParams> T getFillParams(Class<T> type) {
        try {
            return type.getConstructor(int.class, int.class).newInstance(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
