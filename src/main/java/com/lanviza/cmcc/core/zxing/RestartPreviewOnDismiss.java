package com.lanviza.cmcc.core.zxing;

import android.content.DialogInterface;

/**
 * Restarts camera preview and decoding when a dialog closes. It does nothing if the activity's
 * handler is null.
 */
class RestartPreviewOnDismiss implements DialogInterface.OnDismissListener {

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
}
