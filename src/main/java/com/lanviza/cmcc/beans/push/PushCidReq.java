/*
 * Serializable request that carries eleven device-describing strings, each read and written
 * through its own getter and setter pair. None of the fields has an initialiser, so every value
 * starts null. Each setter stores its argument directly without validation, so null or empty
 * values pass through unchanged.
 */
package com.lanviza.cmcc.beans.push;

import java.io.Serializable;

/**
 * 推送用到的信息
 */
public class PushCidReq implements Serializable {
	private String deviceUser;
	private String androidId;
	/**
	 * The IMSI and IMEI are kept as strings, so leading zeros in these digit sequences are
	 * preserved.
	 */
	private String imsi;
	private String deviceId;
	private String deviceFingerPrint;
	private String hardware;
	private String disPlay;
	private String deviceHost;
	private String imei;
	/**
	 * macAdd and btMac are two independent strings, and nothing here links them or normalises
	 * their format.
	 */
	private String macAdd;
	private String btMac;

	public String getDeviceUser() {
		return deviceUser;
	}

	public void setDeviceUser(String deviceUser) {
		this.deviceUser = deviceUser;
	}

	/**
	 * The btMac accessors come before those of fields declared earlier, but their position has no
	 * effect on behaviour.
	 */
	public String getBtMac() {
		return btMac;
	}

	public void setBtMac(String btMac) {
		this.btMac = btMac;
	}

	public String getAndroidId() {
		return androidId;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceFingerPrint() {
		return deviceFingerPrint;
	}

	public void setDeviceFingerPrint(String deviceFingerPrint) {
		this.deviceFingerPrint = deviceFingerPrint;
	}

	public String getHardware() {
		return hardware;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public String getDisPlay() {
		return disPlay;
	}

	public void setDisPlay(String disPlay) {
		this.disPlay = disPlay;
	}

	public String getDeviceHost() {
		return deviceHost;
	}

	public void setDeviceHost(String deviceHost) {
		this.deviceHost = deviceHost;
	}
	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getMacAdd() {
		return macAdd;
	}

	public void setMacAdd(String macAdd) {
		this.macAdd = macAdd;
	}
}
