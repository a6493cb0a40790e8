/*
 * Adds no fields of its own and differs from NormalEnterInfoBean only by type and
 * serialVersionUID.
 */
package com.mivatix.android.userdef.existbusiness;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ExistBusinessInfoBean extends NormalEnterInfoBean{

	private static final long serialVersionUID = -5863421149688786254L;
	
	/**
	 * 该类与NormalEnterInfoBean 父类内容基本一致
	 */
}
