package com.mivatix.android.userdef.roamList;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * Request bean for the roaming country list; it adds nothing to NormalEnterInfoBean.
 */
public class RoamListEnterInfoBean extends NormalEnterInfoBean {
	
	private static final long serialVersionUID = 1L;

}
