package com.android.common.sdk.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.android.common.sdk.Interface.ProgressCancelCallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.resource.ResourceHelper;

/**
 * At most one message dialog and one progress dialog at a time. A message dialog has a left and a
 * right button; each closes it and reports the dialog's tag to the listener.
 */
public class DialogManager {

    private static DialogManager instance;
    AlertDialog dialog;
    AlertDialog progressDialog;

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /** Parameters as the callers use them: message, left text ("" for none), right text, listener, tag. */
    public void showDialog(Context context, String message, String leftText, String rightText,
            final SDKDialogClickListener listener, final String tag) {
        showDialog(context, message, leftText, rightText, listener, tag, false);
    }

    public void showDialog(Context context, String message, String leftText, String rightText,
            final SDKDialogClickListener listener, final String tag, boolean isShowClose) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(isShowClose);
        if (leftText != null && !"".equals(leftText)) {
            builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.leftButtonClick(tag);
                    }
                }
            });
        }
        builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.rightButtonClick(tag);
                }
            }
        });
        dialog = builder.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void showProgressDialog(Context context, final ProgressCancelCallBack callBack) {
        dismissProgressDialog();
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.setCancelable(false);
        progressDialog.show();
        Window window = progressDialog.getWindow();
        window.setContentView(ResourceHelper.getIdentifier(context, "layout", "progress"));
        View cancel = window.findViewById(ResourceHelper.getIdentifier(context, "id", "imageView_cancle"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissProgressDialog();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
