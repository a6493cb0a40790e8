/*
 * A single call-cost history line of code, money and title strings; CallCostHistLableNodeBean
 * extends it to group such lines.
 */
package com.mivatix.android.userdef.callcosthistory;

import java.io.Serializable;

public class CallCostHistDetailNodeBean implements Serializable{
	
	private static final long serialVersionUID = 801229065158499151L;
    String code;
    /**
     * Money is kept as text, so any sum or comparison needs parsing by the caller.
     */
    String money;
    String title;

	public String getCode() {
		return code;
	}

	public String getMoney() {
		return money;
	}

	public String getTitle() {
		return title;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMoney(String money) {
		this.money = money;
	}
    
	public void setTitle(String title) {
		this.title = title;
	}
    
}
