/*
 * Declares no fields of its own, so instances hold only what NormalEnterInfoBean defines.
 */
package com.mivatix.android.userdef.totalpoint;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class TotalPointInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = -8774005181852648132L;
}
