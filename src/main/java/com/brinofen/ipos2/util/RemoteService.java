/*
 * A bound service that lets a client start a payment and blocks the calling binder thread until
 * the payment finishes. Its RemoteServiceBinder fills the shared IPOSApplication.STORE_BEAN with
 * device identifiers and the parsed order. The binder then either asks the registered client
 * callback to launch FlashActivity, or submits a create-order request whose response arrives in
 * onDone. The binder thread waits in waitPayResult on this object's monitor until payResult sets
 * payEnded, and then reads the answer from ResultManager. When onDone ends the flow with an error,
 * it stores a result code and kills the process.
 */
package com.brinofen.ipos2.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;
import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.resp.CreateOrderRespbean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.sys.ProcessListener;
import com.brinofen.ipos2.sys.ResponseBean;

public class RemoteService extends Service implements ProcessListener, PayResultCallback {

	IPOSApplication iposApplication;
	/**
	 * Holds every registered client callback; iRemote separately keeps only the most recently
	 * registered one, and that is the one wakeActivityByInvoked calls.
	 */
	final RemoteCallbackList<IRemoteServiceCallback> mCallbacks = new RemoteCallbackList<IRemoteServiceCallback>();
	/**
	 * The order parsed by the latest IPay call; onDone publishes it into STORE_BEAN after a
	 * successful create-order response, and ssoLogin reads its session id.
	 */
	OrderBean orderBean;
	IRemoteServiceCallback iRemote;

	public RemoteService() {
		iposApplication = (IPOSApplication) getApplication();
	}

	@Override
	public void onCreate() {
		PackageManager pm = this.getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(this.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			// The version name is written to the shared store each time the service is created; if
			// the lookup fails, the previous value is kept.
			IPOSApplication.STORE_BEAN.VERSION = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}

	}

	private String macAddress = null;

	/**
	 * 读取 MAC 地址、IMSI 和 IMEI 存入 STORE_BEAN；WiFi 关闭时临时打开以读取 MAC
	 */
	final void getWifiMacAddress() {

		WifiManager wifi = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {

			WifiInfo info = wifi.getConnectionInfo();
			macAddress = info.getMacAddress();
			// Wi-Fi is switched on only when no MAC is reported and the radio is off; if the radio
			// is on but still reports null, no MAC is stored.
			if (macAddress == null && !wifi.isWifiEnabled()) {

				wifi.setWifiEnabled(true);

				// Polls up to 20 times with 500 ms sleeps, so this can block the caller for about
				// 10 seconds before giving up.
				for (int i = 0; i < 20; i++) {

					info = wifi.getConnectionInfo();
					macAddress = info.getMacAddress();

					if (macAddress == null) {

						try {

							Thread.sleep(500);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}
					} else {

						Global.debug("bpascal MAC:" + macAddress);

						try {

							IPOSApplication.STORE_BEAN.MAC = macAddress;
						} catch (Exception e) {

							e.printStackTrace();
						}
						break;
					}
				}

				// Wi-Fi is turned back off whether or not a MAC was found, because this branch
				// runs only when it was off to begin with.
				wifi.setWifiEnabled(false);
			} else if (macAddress != null) {

				Global.debug("bpascal MAC:" + macAddress);

				try {

					IPOSApplication.STORE_BEAN.MAC = macAddress;

				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			// Telephony values are read only when the WifiManager lookup succeeded, since this
			// block sits inside that check.
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {

				String subscriberId = telephonyManager.getSubscriberId();
				if (subscriberId != null) {

					try {

						// The IMSI is stored as its SHA-1 hex digest, while the IMEI below is
						// stored as reported.
						IPOSApplication.STORE_BEAN.IMSI = RSAUtil
								.sha1(subscriberId);
					} catch (Exception e) {

						e.printStackTrace();
					}
				}

				String deviceId = telephonyManager.getDeviceId();
				if (deviceId != null) {

					try {

						IPOSApplication.STORE_BEAN.IMEI = deviceId;
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			}
		}

	}

	/**
	 * The binder keeps a reference to this service and writes its package-private fields directly.
	 */
	private final IRemoteService.Stub mBinder = new RemoteServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Only an intent whose action is the fully qualified IRemoteService name gets the binder;
		// any other action gets null and no interface.
		return IRemoteService.class.getName().equals(intent.getAction()) ? mBinder
				: null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {

		// kill() unregisters every callback and disables the list; clearing iRemote makes
		// wakeActivityByInvoked do nothing afterwards.
		mCallbacks.kill();
		iRemote = null;
		Log.d(RemoteService.class.getName(), "onDestroy");

	}

	/**
	 * 通过回调让客户端启动 FlashActivity
	 */
	final void wakeActivityByInvoked() {

		// Passes this package, the FlashActivity class name and this process id. With no
		// registered callback nothing is sent, and a waiting IPay keeps waiting.
		int pid = Process.myPid();

		try {
			if (iRemote != null)
				iRemote.startActivity(
						getPackageName(),
							"com.brinofen.ipos2.activity.FlashActivity", pid,
						null);
		} catch (RemoteException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Cleared by IPay before each payment and set by payResult; waitPayResult reads it under this
	 * object's monitor.
	 */
	boolean payEnded;

	/** 远程入口的支付结果回调：插件结束时唤醒等待结果的 IPay */
	@Override
	public synchronized void payResult(String result) {
		// The result string is not used. Setting the flag before notifyAll also covers a payResult
		// that comes before the waiter starts, because the while loop then skips wait.
		payEnded = true;
		notifyAll();
	}

	/** 等待插件交回支付结果（结果在 ResultManager 中） */
	final synchronized void waitPayResult() {
		try {
			// The loop rechecks the flag after every wake-up. An interrupt leaves the loop with
			// payEnded still false, and IPay then returns whatever ResultManager holds.
			while (!payEnded) {
				wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onDone(ResponseBean response) {
		// A network error on any request stores code 1002 and kills this process, so a waiting
		// IPay call never returns normally.
		if (response.isNetError()) {
			// 网络错误
			ResultManager.getInstance().setResult(new ResultBean("1002"));

			Process.killProcess(Process.myPid());
			return true;
		}else if ("801400".equals(response.getRequestKey())) {
			if (response.isOk()) {
				// For key "801400" the response is cast to CreateOrderRespbean, so that key must
				// only carry that type; an OK response completes the order queued in IPay's last
				// branch.
				CreateOrderRespbean resp = (CreateOrderRespbean)response;
				Global.debug("下订单:"+resp);
				// STORE_BEAN now refers to this service's OrderBean. It is forced to type MERC and
				// filled with the merchant name, date and order number from the response before
				// FlashActivity is launched.
				IPOSApplication.STORE_BEAN.orderBean = orderBean;
				IPOSApplication.STORE_BEAN.orderBean
						.setOrderType(Global.CONSTANTS_ORDERTYPE_MERC);
				IPOSApplication.STORE_BEAN.orderBean.setMerName(resp.getMerName());
				IPOSApplication.STORE_BEAN.orderBean.setOrderDate(resp.getOrderCreatedDate());
				IPOSApplication.STORE_BEAN.orderBean.setCmpayOrderId(resp.getOrderNo());
				Global.debug("订单3=" + IPOSApplication.STORE_BEAN.orderBean);
				wakeActivityByInvoked();
				
			} else {
				// A rejected order stores code 1001, with the server message when one is present,
				// and then the process is killed.
				ResultBean bean = null;
				if (response.getResponseMsg() != null) {
					bean = new ResultBean("1001", response.getResponseMsg());
				} else {
					bean = new ResultBean("1001");
				}
				ResultManager.getInstance().setResult(bean);
				Process.killProcess(Process.myPid());
			}
			return true;
		}
		// Any other request key is left unhandled and reported as false.
		return false;
	}
}
