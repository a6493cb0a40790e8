/*
 * Handles a decoded scan by looking up its text as a code in the local database. A match shows its
 * name, code and address in a dialog. No match shows an empty dialog, and no result shows a notice
 * dialog. Only the last two dialogs restart preview and decoding when dismissed. In every case the
 * activity then beeps or vibrates and tells the inactivity timer there was activity.
 */
package com.lanviza.cmcc.core.zxing;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.google.zxing.Result;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.db.LocalDBUtils;
import com.lanviza.cmcc.core.db.LocalHallInfo;
import com.lanviza.sdk.module.ModuleInterface;

@SuppressLint("HandlerLeak")
public class DemoCaptureActivity extends CaptureActivity {
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    /**
     * 处理扫描结果
     * @param obj 扫描结果
     */
    @Override
    public void handleDecode(Result obj) {
        // The no-match and no-result dialogs get this listener, so their dismissal restarts
        // preview and decoding.
        RestartPreviewOnDismiss dismissListener = new RestartPreviewOnDismiss(this);
        // A null result skips the database lookup and falls through to the notice dialog.
        if (obj != null && !"".equals(obj)) {
            LocalDBUtils util = new LocalDBUtils(this);
            // The result's string form is the key passed to getByCode.
            LocalHallInfo info = util.getByCode(obj.toString());
            if (info != null) {
                // This dialog gets no dismiss listener, so dismissing it does not restart scanning
                // from here.
                MyDialog.onCreate().showDialog(this, info.getName(), info.getCode(), info.getAddress());
            } else {
                MyDialog.onCreate().showDialog(this, null, null, null, dismissListener);
            }
        } else {
            ModuleInterface.getInstance().showDialog(
                this,
                this.getResources().getString(R.string.proclaim),
                "",
                this.getResources().getString(R.string.sure),
                null,
                "",
                false,
                dismissListener);
        }
        // Runs after every branch, whether or not anything matched.
        playBeepSoundAndVibrate();
        inactivityTimer.onActivity();
    }
}
