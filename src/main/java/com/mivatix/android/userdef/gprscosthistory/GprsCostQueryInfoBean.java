/*
 * Adds no fields; all of its content comes from CallCostQueryInfoBean in the callcosthistory
 * package.
 */
package com.mivatix.android.userdef.gprscosthistory;

import com.mivatix.android.userdef.callcosthistory.CallCostQueryInfoBean;

public class GprsCostQueryInfoBean extends CallCostQueryInfoBean {

	private static final long serialVersionUID = -7693396553188294101L;
		
	//并无字段添加，都是CallCostQueryInfoBean父类中的字段
	
}
