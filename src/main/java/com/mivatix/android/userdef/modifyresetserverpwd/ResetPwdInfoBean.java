/*
 * Holds three string inputs, CertiId, IMEI and TargetNo, on top of the shared entry bean, each
 * with a getter and setter.
 */
package com.mivatix.android.userdef.modifyresetserverpwd;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ResetPwdInfoBean extends NormalEnterInfoBean 
{	
	private static final long serialVersionUID = -5742687187199056452L;
	/**
	 * Package-private, so classes in this package can read or write these fields without going
	 * through the accessors.
	 */
	String CertiId;
	String IMEI;
	String TargetNo;
	
	public String getCertiId() {
		return CertiId;
	}
	public String getIMEI() {
		return IMEI;
	}
	public String getTargetNo() {
		return TargetNo;
	}
	public void setCertiId(String certiId) {
		CertiId = certiId;
	}
	public void setIMEI(String imei) {
		IMEI = imei;
	}
	public void setTargetNo(String targetNo) {
		TargetNo = targetNo;
	}
}
