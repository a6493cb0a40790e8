package com.mivatix.android.userdef.ErrorCont;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ErrorRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
