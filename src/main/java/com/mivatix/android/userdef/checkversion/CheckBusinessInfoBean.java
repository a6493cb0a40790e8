/*
 * A serializable request holding one dirid string, with a plain getter and setter.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;

/**
 * 检查业务的请求数据
 *
 */
public class CheckBusinessInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String dirid;

	public String getDirid() {
		return dirid;
	}

	public void setDirid(String dirid) {
		this.dirid = dirid;
	}
	
	
}
