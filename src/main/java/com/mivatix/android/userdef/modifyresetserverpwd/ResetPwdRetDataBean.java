/*
 * Declares no fields of its own and is only a distinct subtype of the shared return bean.
 */
package com.mivatix.android.userdef.modifyresetserverpwd;

import com.mivatix.android.userdef.NormalRetDataBean;

public class ResetPwdRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = -8406316095629724733L;
}
