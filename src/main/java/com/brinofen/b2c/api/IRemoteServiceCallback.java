package com.brinofen.b2c.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 远程支付服务回调接口
 */
public interface IRemoteServiceCallback extends IInterface {

	void valueChanged(int value) throws RemoteException;

	void startActivity(String packageName, String className, int pid, Bundle extras) throws RemoteException;

	public static abstract class Stub extends Binder implements IRemoteServiceCallback {

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
