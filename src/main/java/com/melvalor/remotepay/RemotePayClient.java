/*
 * Binds to the remote payment service and drives a payment. pay shows a progress dialog, binds,
 * and hands the blocking work to a PayRunnable thread. The connection thread and the worker share
 * remoteService, and the lock guards the connect handoff. what and resultHandler tell the worker
 * where to send the result.
 */
package com.melvalor.remotepay;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;

public class RemotePayClient extends AbstractPayHelper {
    /**
     * Monitor shared with RemoteServiceConnection and PayRunnable: the connection notifies on it
     * once remoteService is set, and the worker waits on it.
     */
    Integer lock = Integer.valueOf(0);
    IRemoteService remoteService = null;

    private boolean bound;
    private ServiceConnection connection = new RemoteServiceConnection(this);
    IRemoteServiceCallback callback = new RemoteCallback(this);

    public RemotePayClient(Context context) {
        super(context);
        this.tag = RemotePayClient.class.getName();
    }

    /**
     * Set by pay and read later by PayRunnable; a second pay before the first finishes overwrites
     * both.
     */
    int what;
    Handler resultHandler;

    public void pay(String payData, int what, Handler resultHandler) {
        this.what = what;
        this.resultHandler = resultHandler;
        // Posted to this helper's own PayHandler, so the dialog is shown on the thread that
        // constructed the client.
        postMessage(401, new String[]{"提示", "正在发送支付请求,请稍侯..."});
        bindRemoteService();
        new Thread(new PayRunnable(this, payData)).start();
    }

    public void bindRemoteService() {
        String action = IRemoteService.class.getName();
        // The intent's action is the interface's class name, and it is limited to this app's
        // package.
        getContext().bindService(new Intent(action).setPackage(getContext().getPackageName()), this.connection, Context.BIND_AUTO_CREATE);
        this.bound = true;
    }

    public void unbindRemoteService() {
        try {
            // Unregisters the callback only while the interface is still present, then unbinds.
            // Any failure, such as unbinding a connection that is not registered, is logged and
            // ignored.
            if (this.bound) {
                if (this.remoteService != null) {
                    try {
                        this.remoteService.unregisterCallback(this.callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                getContext().unbindService(this.connection);
                this.bound = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTag() {
        return this.tag;
    }

}
