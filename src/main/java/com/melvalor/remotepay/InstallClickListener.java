/*
 * On the install dialog's positive button, sets the APK file's mode to 644 with chmod. It then
 * sends a VIEW intent for the file typed as an Android package archive.
 */
package com.melvalor.remotepay;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallClickListener
        implements DialogInterface.OnClickListener {
    final AbstractPayHelper outer;
    private final String apkPath;

    InstallClickListener(AbstractPayHelper outer, String apkPath) {
        this.outer = outer;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.outer.chmodFile(apkPath);
        Intent intent = new Intent("android.intent.action.VIEW");
        // Starting an activity from a context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
        this.outer.getContext().startActivity(intent);
    }
}
