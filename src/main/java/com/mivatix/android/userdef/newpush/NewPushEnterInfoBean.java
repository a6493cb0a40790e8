/*
 * Carries one JSON payload as an unparsed string on top of the shared entry bean; nothing here
 * reads or validates it.
 */
package com.mivatix.android.userdef.newpush;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class NewPushEnterInfoBean extends NormalEnterInfoBean
{
	private static final long serialVersionUID = 8869564172085744555L;
	
	private String pushEnterJson;

	public String getPushEnterJson() {
		return pushEnterJson;
	}

	public void setPushEnterJson(String pushEnterJson) {
		this.pushEnterJson = pushEnterJson;
	}
}
