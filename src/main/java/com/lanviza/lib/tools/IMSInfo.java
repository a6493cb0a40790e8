package com.lanviza.lib.tools;

/**
 * 双卡手机的芯片名、IMEI、IMSI
 */
public class IMSInfo {

	private String chipName;
	private String imei_1;
	private String imei_2;
	private String imsi_1;
	private String imsi_2;

	public void setChipName(String chipName) {
		this.chipName = chipName;
	}

	public void setImei_1(String imei_1) {
		this.imei_1 = imei_1;
	}

	public void setImei_2(String imei_2) {
		this.imei_2 = imei_2;
	}

	public void setImsi_1(String imsi_1) {
		this.imsi_1 = imsi_1;
	}

	public void setImsi_2(String imsi_2) {
		this.imsi_2 = imsi_2;
	}

	@Override
	public String toString() {
		return chipName + " imei_1=" + imei_1 + " imei_2=" + imei_2 + " imsi_1=" + imsi_1 + " imsi_2=" + imsi_2;
	}
}
