package com.mivatix.android.userdef.modifyselfinfo;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ModifySelfInfoRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

}
