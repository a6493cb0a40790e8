package com.mivatix.android.userdef.encryptfile;

import com.mivatix.android.userdef.NormalRetDataBean;

public class EncryptfileRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
