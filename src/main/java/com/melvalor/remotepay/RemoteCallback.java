/*
 * Callback that the remote service uses to have the client open one of its activities. It
 * dismisses the progress dialog on a separate thread and launches the named component for a
 * result.
 */
package com.melvalor.remotepay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinofen.b2c.api.IRemoteServiceCallback;

class RemoteCallback extends IRemoteServiceCallback.Stub {
    final RemotePayClient outer;

    RemoteCallback(RemotePayClient outer) {
        this.outer = outer;
    }

    @Override
    public void valueChanged(int value) {
    }

    @Override
    public void startActivity(String packageName, String className, int callingPid, Bundle extras) {
        Intent intent = new Intent("android.intent.action.MAIN");
        Bundle bundle = extras;
        // Extras may be null, so a fresh Bundle is created to carry the calling pid.
        if (bundle == null) {
            bundle = new Bundle();
        }
        try {
            bundle.putInt("CallingPid", callingPid);
            intent.putExtras(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread(new UnbindRunnable(this)).start();
        // The client's context must be an Activity, because the launch that follows casts it to
        // one to call startActivityForResult.
        intent.setClassName(packageName, className);
        ((Activity) this.outer.getContext()).startActivityForResult(intent, 619067);
    }
}
