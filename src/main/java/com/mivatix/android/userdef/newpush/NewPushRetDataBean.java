/*
 * Returns push results as one raw JSON string on the shared return bean; nothing here parses or
 * validates it.
 */
package com.mivatix.android.userdef.newpush;

import com.mivatix.android.userdef.NormalRetDataBean;

public class NewPushRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 8371982950499663510L;
	
	private String pushRetJson;

	public String getPushRetJson() {
		return pushRetJson;
	}

	public void setPushRetJson(String pushRetJson) {
		this.pushRetJson = pushRetJson;
	}
}
