/*
 * Request adding two strings, tel_pwd and scrtcd, to the fields from NormalEnterInfoBean. Both
 * start as null.
 */
package com.mivatix.android.userdef.billdetailofVerification;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BillDetailofVerificationEnterInfoBean extends NormalEnterInfoBean{
	
	
		private static final long serialVersionUID = 1L;
		
		//	密码
		private String tel_pwd = null;
		
//		认证代码
		private String scrtcd = null;

		/**
		 * Both getters return the stored strings unchanged, or null when they were never set.
		 */
		public String getScrtcd() {
			return scrtcd;
		}

		public String getTel_pwd() {
			return tel_pwd;
		}

		public void setScrtcd(String scrtcd) {
			this.scrtcd = scrtcd;
		}

		public void setTel_pwd(String tel_pwd) {
			this.tel_pwd = tel_pwd;
		}

		
	
}
