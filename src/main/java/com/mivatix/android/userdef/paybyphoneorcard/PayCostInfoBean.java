/*
 * Carries the phonenumis and cardpwd strings as payment input on top of the shared entry bean,
 * each with a getter and setter.
 */
package com.mivatix.android.userdef.paybyphoneorcard;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class PayCostInfoBean extends NormalEnterInfoBean 
{
	private static final long serialVersionUID = -1815669188818401341L;
	/**
	 * Both start null, so setting only one leaves the other null for any reader.
	 */
	private String phonenumis=null;
	private String cardpwd=null;

	public String getCardpwd() {
		return cardpwd;
	}
	public String getPhonenumis() {
		return phonenumis;
	}
	public void setCardpwd(String cardpwd) {
		this.cardpwd = cardpwd;
	}
	public void setPhonenumis(String phonenumis) {
		this.phonenumis = phonenumis;
	}
}
