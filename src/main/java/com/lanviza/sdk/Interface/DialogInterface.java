/*
 * Declares the dialog operations the SDK's UI layer exposes: a two-button message dialog, in a
 * short form and a full form that also takes a pass-through string, a cancelable flag and a
 * dismiss callback, plus one progress dialog, each paired with a dismiss call.
 */
package com.lanviza.sdk.Interface;

import android.content.Context;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;

public interface DialogInterface {
    void showDialog(Context context, String message, String leftButtonText, String rightButtonText, SDKDialogClickListener listener);
    void showDialog(Context context, String message, String leftButtonText, String rightButtonText, SDKDialogClickListener listener, String param, boolean cancelable, OnDialogDismissListener onDismissListener);
    void dismissDialog();

    void showProgressDialog(Context context, OnProgressCancelCallBack onCancelCallBack);
    void dismissProgressDialog();
}
