/*
 * Adds no fields and is only a distinct result type on the shared return bean.
 */
package com.mivatix.android.userdef.paybyphoneorcard;

import com.mivatix.android.userdef.NormalRetDataBean;

public class PayCostRetDataBean extends NormalRetDataBean 
{
	private static final long serialVersionUID = -394319869575069871L;
}
