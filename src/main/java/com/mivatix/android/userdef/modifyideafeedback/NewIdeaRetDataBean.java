/*
 * Adds nothing to the shared return bean and serves only as a distinct result type.
 */
package com.mivatix.android.userdef.modifyideafeedback;

import com.mivatix.android.userdef.NormalRetDataBean;

public class NewIdeaRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = -3023213631279552019L;
}
