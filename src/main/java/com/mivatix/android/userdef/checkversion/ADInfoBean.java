/*
 * A serializable pair of int values; as primitives, both read 0 until set, so 0 cannot be told
 * apart from an absent value.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;

public class ADInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int adFlag;
	private int codeNum;
	
	public int getAdFlag() {
		return adFlag;
	}
	public int getCodeNum() {
		return codeNum;
	}
	public void setAdFlag(int adFlag) {
		this.adFlag = adFlag;
	}
	public void setCodeNum(int codeNum) {
		this.codeNum = codeNum;
	}
	
}
