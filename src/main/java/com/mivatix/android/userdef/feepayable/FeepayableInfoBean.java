/*
 * Adds no fields and reuses NormalEnterInfoBean's content under its own type name.
 */
package com.mivatix.android.userdef.feepayable;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class FeepayableInfoBean extends NormalEnterInfoBean{

	private static final long serialVersionUID = 1L;
	
	//与NormalEnterInfoBean 父类内容基本一致
	
}
