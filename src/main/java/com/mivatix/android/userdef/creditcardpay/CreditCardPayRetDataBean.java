package com.mivatix.android.userdef.creditcardpay;

import com.mivatix.android.userdef.NormalRetDataBean;

public class CreditCardPayRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
