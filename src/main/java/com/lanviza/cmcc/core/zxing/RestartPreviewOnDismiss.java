/*
 * Dismiss listener for Android dialogs and SDK dialogs alike. It asks the capture activity's
 * handler to restart preview and decoding, and does nothing while that handler is null.
 */
package com.lanviza.cmcc.core.zxing;

import android.content.DialogInterface;

import com.lanviza.sdk.lisiteners.OnDialogDismissListener;

class RestartPreviewOnDismiss implements DialogInterface.OnDismissListener, OnDialogDismissListener {

    final DemoCaptureActivity activity;

    RestartPreviewOnDismiss(DemoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.handler != null) {
            activity.handler.restartPreviewAndDecode();
        }
    }

    @Override
    public void onDialogDimess(String redirectUrl) {
        // Ignores redirectUrl and reuses the Android path. The null dialog argument is never read
        // there.
        onDismiss(null);
    }
}
