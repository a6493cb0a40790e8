/*
 * Serializable holder for a single JSON string, with the same field as the push entry bean but no
 * parent class.
 */
package com.mivatix.android.userdef.newpush;

import java.io.Serializable;

public class NewPushInfoBean implements Serializable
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
