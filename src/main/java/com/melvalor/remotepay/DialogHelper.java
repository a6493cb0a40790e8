/*
 * Builds and shows a progress dialog with the given title, message and indeterminate flag, then
 * returns it so the caller can keep it and dismiss it later.
 */
package com.melvalor.remotepay;

import android.app.ProgressDialog;
import android.content.Context;

public final class DialogHelper {
    public static ProgressDialog createProgressDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(indeterminate);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
