/*
 * Wraps a query response as a list of NewMealInfoBean entries, which stays null until
 * setQryInfoRsp stores one.
 */
package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

public class NewMealResBean implements Serializable {

	private List<NewMealInfoBean> qryInfoRsp = null;

	public List<NewMealInfoBean> getQryInfoRsp() {
		return qryInfoRsp;
	}

	public void setQryInfoRsp(List<NewMealInfoBean> qryInfoRsp) {
		this.qryInfoRsp = qryInfoRsp;
	}
}
