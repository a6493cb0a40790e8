package com.mivatix.android.userdef.amountlimit;

import com.mivatix.android.userdef.NormalRetDataBean;

public class PayAmountLimitRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
