/*
 * AppBaseInfo subtype that adds nothing; both constructors delegate to the superclass.
 */
package com.lanviza.cmcc.beans.cache;

public class AppDetailInfo extends AppBaseInfo {

	public AppDetailInfo() {
		super();
	}

	public AppDetailInfo(String json, String adate) {
		super(json, adate);
	}
}
