package com.valvalio.ech.jfmall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks a form field and tells the user what is wrong with it.
 */
public class InputValidator {

    /**
     * @param label     the field's name, used in the message
     * @param regex     the pattern the text must match, or null for none
     * @param canBeEmpty whether an empty text passes
     * @param type      "1" a typed field, "2" a chosen one
     * @param errorText the message on a mismatch, or null for a message built from label
     */
    public static Boolean checkTextValue(String label, String regex, String text, Context context,
            boolean canBeEmpty, String type, String errorText) {
        String message = null;
        if (text == null || text.trim().length() == 0) {
            if (!canBeEmpty)
                message = ("2".equals(type) ? "请选择" : "请输入") + label;
        } else if (regex != null && !text.matches(regex)) {
            message = errorText != null ? errorText : label + "格式不正确";
        }
        if (message == null)
            return true;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return false;
    }
}
