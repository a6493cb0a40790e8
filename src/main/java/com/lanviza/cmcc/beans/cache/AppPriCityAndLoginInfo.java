/*
 * AppBaseInfo subtype that adds nothing; both of its constructors just delegate to the superclass.
 */
package com.lanviza.cmcc.beans.cache;

public class AppPriCityAndLoginInfo extends AppBaseInfo {

	public AppPriCityAndLoginInfo() {
		super();
	}

	public AppPriCityAndLoginInfo(String json, String adate) {
		super(json, adate);
	}
}
