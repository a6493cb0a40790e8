package com.melvalor.remotepay;

import android.app.ProgressDialog;
import android.content.Context;

public final class DialogHelper {
    public static ProgressDialog createProgressDialog(Context paramContext, CharSequence paramCharSequence1, CharSequence paramCharSequence2, boolean paramBoolean1, boolean paramBoolean2) {
        ProgressDialog localProgressDialog = new ProgressDialog(paramContext);
        localProgressDialog.setTitle(paramCharSequence1);
        localProgressDialog.setMessage(paramCharSequence2);
        localProgressDialog.setIndeterminate(paramBoolean1);
        localProgressDialog.setCancelable(false);
        localProgressDialog.show();
        return localProgressDialog;
    }
}
