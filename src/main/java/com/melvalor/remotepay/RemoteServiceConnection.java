/*
 * Publishes the bound service's interface to RemotePayClient. On connect it stores the proxy and
 * wakes the PayRunnable waiting on the shared lock; on disconnect it clears the proxy.
 */
package com.melvalor.remotepay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brinofen.b2c.api.IRemoteService;

class RemoteServiceConnection
        implements ServiceConnection {
    final RemotePayClient outer;

    RemoteServiceConnection(RemotePayClient outer) {
        this.outer = outer;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Setting the field and notifying under the same lock the worker waits on means the wakeup
        // cannot be missed.
        synchronized (this.outer.lock) {
            this.outer.remoteService = IRemoteService.Stub.asInterface(service);
            this.outer.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.outer.remoteService = null;
    }


}
