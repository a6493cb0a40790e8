/*
 * A serializable wrapper around a list of push entries, nested by CheckVersionRetDataBean;
 * getArrpush returns the stored list, which is null until set.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;
import java.util.List;

public class CheckVersionPushBean implements Serializable {
	private static final long serialVersionUID = 1L;
	List<CheckVersionPushInfoBean> arrpush = null;

	public List<CheckVersionPushInfoBean> getArrpush() {
		return arrpush;
	}

	public void setArrpush(List<CheckVersionPushInfoBean> arrpush) {
		this.arrpush = arrpush;
	}

}
