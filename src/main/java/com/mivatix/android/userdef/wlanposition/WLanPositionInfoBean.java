package com.mivatix.android.userdef.wlanposition;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class WLanPositionInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

}
