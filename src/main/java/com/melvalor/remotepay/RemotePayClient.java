package com.melvalor.remotepay;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;

public class RemotePayClient extends AbstractPayHelper {
    Integer lock = Integer.valueOf(0);
    IRemoteService remoteService = null;

    private boolean bound;
    private ServiceConnection connection = new RemoteServiceConnection(this);
    IRemoteServiceCallback callback = new RemoteCallback(this);

    public RemotePayClient(Context paramContext) {
        super(paramContext);
        this.tag = RemotePayClient.class.getName();
    }

    int what;
    Handler resultHandler;

    public void pay(String paramString, int paramInt, Handler paramHandler) {
        this.what = paramInt;
        this.resultHandler = paramHandler;
        postMessage(401, new String[]{"提示", "正在发送支付请求,请稍侯..."});
        bindRemoteService();
        new Thread(new PayRunnable(this, paramString)).start();
    }

    public void bindRemoteService() {
        String str = IRemoteService.class.getName();
        getContext().bindService(new Intent(str).setPackage(getContext().getPackageName()), this.connection, Context.BIND_AUTO_CREATE);
        this.bound = true;
    }

    public void unbindRemoteService() {
        boolean i = this.bound;
        try {
            if (i) {
                if (this.remoteService != null) {
                    try {
                        this.remoteService.unregisterCallback(this.callback);
                    } catch (RemoteException localRemoteException) {
                        localRemoteException.printStackTrace();
                    }
                }
                getContext().unbindService(this.connection);
                this.bound = false;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @Override
    protected String getTag() {
        return this.tag;
    }

}
