/*
 * Declares one callback that hands a result bean and an int type code to UI code.
 */
package com.android.common.sdk.Interface;

import com.mivatix.android.userdef.NormalRetDataBean;

public abstract interface ICallBack {
	public abstract void updateUI(NormalRetDataBean retDataBean, int type);
}
