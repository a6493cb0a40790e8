/*
 * Contract for showing a toast for a given context, text and duration.
 */
package com.lanviza.sdk.Interface;

import android.content.Context;

//吐丝接口
public interface IToast {
    void showToast(Context context, String message, int duration);
}
