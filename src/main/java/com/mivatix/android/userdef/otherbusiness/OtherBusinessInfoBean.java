/*
 * Carries a single IMEI string on top of the shared entry bean; the field is package-private, so
 * same-package code can reach it directly.
 */
package com.mivatix.android.userdef.otherbusiness;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class OtherBusinessInfoBean extends NormalEnterInfoBean 
{		
	private static final long serialVersionUID = -1521071079973234069L;
	
	String IMEI;
	public String getIMEI() {
		return IMEI;
	}
	public void setIMEI(String imei) {
		IMEI = imei;
	}
}
