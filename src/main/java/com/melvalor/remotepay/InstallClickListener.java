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
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.outer.chmodFile(apkPath);
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
        this.outer.getContext().startActivity(localIntent);
    }
}
