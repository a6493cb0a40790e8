/*
 * Request bean for the GPRS query; it adds no fields to NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.queryGPRS;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class GPRSEnterInfoBean  extends NormalEnterInfoBean {
	
	private static final long serialVersionUID = 1L;

}
