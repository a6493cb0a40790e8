/*
 * Single-method callback run when a progress indicator is cancelled.
 */
package com.lanviza.sdk.Interface;

public interface ProgressCancelCallBack {
    void onCancel();
}
