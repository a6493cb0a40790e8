package com.mivatix.android.userdef.singlesignontoken;

import com.mivatix.android.userdef.NormalRetDataBean;

public class SingleSignOnTokenRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
