/*
 * Starts a payment session: getWifiMacAddress gathers device identifiers into static fields, then
 * startIpossMethod puts them, the order type, session ID and result callback into a new
 * IPOSApplication.STORE_BEAN and returns an Intent for FlashActivity. getWifiMacAddress has to run
 * first, or MAC, IMSI and IMEI go into the Store as empty strings.
 */
package com.brinofen.ipos2;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.util.RSAUtil;

public class EnterIposs {
	/**
	 * These keep their values across calls, so a later lookup that finds nothing leaves the
	 * earlier values in place.
	 */
	private static String macAddress = null, macStr = "", IMSI = "", IMEI = "";
	/**
	 * Building a fresh Store means nothing from an earlier payment carries over; this method only
	 * builds the Intent, and the caller has to start it.
	 */
	public static Intent startIpossMethod(Context cn, String sessionId,String orderType,PayResultCallback payResultCall){
		IPOSApplication.STORE_BEAN = new IPOSApplication.Store();
		IPOSApplication.STORE_BEAN.orderBean = new OrderBean();
		IPOSApplication.STORE_BEAN.orderBean.setOrderType(orderType);
		IPOSApplication.STORE_BEAN.orderBean.setOrderSessionId(sessionId);
		IPOSApplication.STORE_BEAN.MAC = macStr;
		IPOSApplication.STORE_BEAN.IMSI = IMSI;
		IPOSApplication.STORE_BEAN.IMEI = IMEI;
		IPOSApplication.STORE_BEAN.orderBean.setPartner("PARTNER_ID_PLACEHOLDER");
		IPOSApplication.STORE_BEAN.VERSION = "4.0.1.1";
		IPOSApplication.STORE_BEAN.payResultCall=payResultCall;
		return new Intent(cn, FlashActivity.class);
	}
	
	public static void getWifiMacAddress(Context cn) {  
		WifiManager wifi = (WifiManager) cn.getSystemService(Context.WIFI_SERVICE);  
		if(wifi != null) {  
			macAddress = wifi.getConnectionInfo().getMacAddress();  
			// WiFi is switched on and polled only when no MAC came back and WiFi is off; with WiFi
			// on but no MAC, macStr is left as it was. The polling can block the caller for about
			// ten seconds (20 × 500 ms).
			if (macAddress == null && !wifi.isWifiEnabled()) { 
				// 临时打开WiFi读取MAC，最多等待20次，每次500毫秒
				wifi.setWifiEnabled(true);

				for (int i = 0; i < 20; i++) {
					macAddress = wifi.getConnectionInfo().getMacAddress();  
					if (macAddress == null) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					} else {
						try {
							macStr = macAddress;
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
				// WiFi is turned back off whether or not a MAC was read.
				wifi.setWifiEnabled(false);
			} else {
				if (macAddress != null) {
					try {
						macStr = macAddress;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} 
			TelephonyManager telManager = (TelephonyManager)cn.getSystemService(Context.TELEPHONY_SERVICE);
			if (telManager != null) {
				String telCode = telManager.getSubscriberId();
				if (telCode != null) {
					try {
						// The subscriber ID is stored only after passing through RSAUtil.sha1,
						// while the device ID below is stored as it is.
						IMSI = RSAUtil.sha1(telCode);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				String imeiStr = telManager.getDeviceId();
				if (imeiStr != null) {
					try {
						IMEI =imeiStr;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}  
	}  
}
