package com.mivatix.android.userdef.luckdrawrecive;

import com.mivatix.android.userdef.NormalRetDataBean;

public class LuckDrawReciveRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
