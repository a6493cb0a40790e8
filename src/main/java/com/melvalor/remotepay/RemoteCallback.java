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
    public void valueChanged(int paramInt) {
    }

    @Override
    public void startActivity(String paramString1, String paramString2, int paramInt, Bundle paramBundle) {
        Intent localIntent = new Intent("android.intent.action.MAIN");
        Bundle localBundle = paramBundle;
        if (localBundle == null) {
            localBundle = new Bundle();
        }
        try {
            localBundle.putInt("CallingPid", paramInt);
            localIntent.putExtras(localBundle);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        new Thread(new UnbindRunnable(this)).start();
        localIntent.setClassName(paramString1, paramString2);
        ((Activity) this.outer.getContext()).startActivityForResult(localIntent, 619067);
    }
}
