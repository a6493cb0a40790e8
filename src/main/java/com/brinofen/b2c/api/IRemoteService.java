package com.brinofen.b2c.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 远程支付服务接口（与客户端在同一应用内绑定，Stub 以本地接口返回）
 */
public interface IRemoteService extends IInterface {

	void registerCallback(IRemoteServiceCallback cb) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback cb) throws RemoteException;

	String IPay(String orderData, String extParams) throws RemoteException;

	String ssoLogin(String a, String b, String c) throws RemoteException;

	public static abstract class Stub extends Binder implements IRemoteService {

		private static final String DESCRIPTOR = IRemoteService.class.getName();

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IRemoteService asInterface(IBinder binder) {
			return binder == null ? null : (IRemoteService) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
