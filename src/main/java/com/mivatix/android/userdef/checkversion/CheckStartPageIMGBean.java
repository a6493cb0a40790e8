/*
 * A serializable wrapper around a list of start-page image entries, nested by
 * CheckVersionRetDataBean; the getter returns the stored list itself, which is null until set.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;
import java.util.List;

public class CheckStartPageIMGBean implements Serializable {
	private static final long serialVersionUID = 1L;

	List<CheckStartPageIMGInfoBean> arrStartPageImg = null;
	public List<CheckStartPageIMGInfoBean> getArrStartPageImg() {
		return arrStartPageImg;
	}
	public void setArrStartPageImg(List<CheckStartPageIMGInfoBean> arrStartPageImg) {
		this.arrStartPageImg = arrStartPageImg;
	}
	
}
