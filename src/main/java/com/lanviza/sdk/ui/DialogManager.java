/*
 * Shows and dismisses one message dialog and one progress dialog at a time, built on AlertDialog
 * with layouts and views looked up by resource name at run time. Each show call first dismisses
 * any dialog of the same kind that is still showing, so each public field holds the latest
 * instance. Button and cancel clicks go through small listener classes that call back into this
 * manager to dismiss the dialog before notifying the caller.
 */
package com.lanviza.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.lib.tools.MyLog;
import com.lanviza.sdk.Interface.DialogInterface;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.util.ResourceUtils;

public class DialogManager implements DialogInterface {
    public AlertDialog dialog = null;
    public AlertDialog progressDialog = null;
    private static DialogManager instance = null;

    /**
     * Creates the shared instance lazily under a class lock; every caller gets the same manager
     * and so shares its two dialog fields.
     */
    public static DialogManager getInstance() {
        synchronized (DialogManager.class) {
            if (instance == null) {
                instance = new DialogManager();
            }
        }
        return instance;
    }

    @Override
    public void showDialog(Context context, String message, String leftButtonText, String rightButtonText, SDKDialogClickListener listener) {
        // The short form passes a null param, cancelable false and no dismiss listener.
        showDialog(context, message, leftButtonText, rightButtonText, listener, null, false, null);
    }

    @Override
    public void showDialog(Context context, String message, String leftButtonText, String rightButtonText, SDKDialogClickListener listener, String param, boolean cancelable, OnDialogDismissListener onDismissListener) {
        try {
            if (null != context) {
                if (dialog != null && dialog.isShowing()) {
                    dismissDialog();
                }
                // show() runs before the content view is set; if it throws, the field is cleared
                // to null so later dismiss calls skip it, and the method returns without wiring
                // any views.
                try {
                    dialog = new AlertDialog.Builder(context).create();
                    dialog.show();
                } catch (Exception e) {
                    MyLog.log("show dialog error!", e.toString());
                    dialog = null;
                    return;
                }
                // One flag controls both back-key and outside-touch cancellation.
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                Window window = dialog.getWindow();
                // Ids are resolved by name, so the general_dialog layout must define dialog_btn1,
                // dialog_btn2, message and dialog_btn1_parent.
                window.setContentView(ResourceUtils.getIdentifier(context, "layout", "general_dialog"));
                Button btn1 = (Button) window.findViewById(ResourceUtils.getIdentifier(context, "id", "dialog_btn1"));
                Button btn2 = (Button) window.findViewById(ResourceUtils.getIdentifier(context, "id", "dialog_btn2"));
                TextView messageText = (TextView) window.findViewById(ResourceUtils.getIdentifier(context, "id", "message"));
                View btn1Parent = window.findViewById(ResourceUtils.getIdentifier(context, "id", "dialog_btn1_parent"));
                dialog.setOnDismissListener(new DialogDismissListener(this, onDismissListener, param));
                // A null or empty left text hides the whole left button container, giving a
                // single-button dialog; the right button's text is set whatever its value.
                if (leftButtonText == null || "".equals(leftButtonText)) {
                    btn1Parent.setVisibility(View.GONE);
                } else {
                    btn1.setText(leftButtonText);
                }
                btn2.setText(rightButtonText);
                messageText.setText(message);
                // Both click listeners carry the same param string and dismiss the dialog before
                // notifying the caller.
                btn1.setOnClickListener(new LeftButtonListener(this, listener, param));
                btn2.setOnClickListener(new RightButtonListener(this, listener, param));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissDialog() {
        try {
            // Only a showing dialog is dismissed and cleared; one that exists but is no longer
            // showing keeps its reference.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            MyLog.log("SDK Dialog dismiss exception:", e.toString());
        }
    }

    @Override
    public void showProgressDialog(Context context, OnProgressCancelCallBack onCancelCallBack) {
        // Unlike showDialog, this path has no null-context check or catch around show(), so
        // exceptions reach the caller.
        dismissProgressDialog();
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.show();
        // With back-key cancellation off, the layout's imageView_cancle view is the way out; its
        // listener runs the callback and then dismisses.
        progressDialog.setCancelable(false);
        Window window = progressDialog.getWindow();
        window.setContentView(ResourceUtils.getIdentifier(context, "layout", "progress"));
        ImageView img = (ImageView) window.findViewById(ResourceUtils.getIdentifier(context, "id", "imageView_cancle"));
        img.setOnClickListener(new ProgressCancelListener(this, onCancelCallBack));
    }

    @Override
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            MyLog.log("SDK ProgressDialog dismiss exception:", e.toString());
        }
    }
}
