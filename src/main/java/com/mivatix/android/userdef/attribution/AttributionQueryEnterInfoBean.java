/*
 * Adds no fields, so a request of this type carries only what NormalEnterInfoBean holds.
 */
package com.mivatix.android.userdef.attribution;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class AttributionQueryEnterInfoBean extends NormalEnterInfoBean{

	private static final long serialVersionUID = 1L;

}
