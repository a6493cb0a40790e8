package com.mivatix.android.userdef.singlesignontoken;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class SingleSignOnTokenEnterInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 1L;

}
