/*
 * Returns a list of number segment records on the shared return bean.
 */
package com.mivatix.android.userdef.numberSegment;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class NumbersegmentRetDataBean extends NormalRetDataBean 
{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as null rather than an empty list, so a reader must check for null before iterating.
	 */
	private List<NumbersegmentInfoBean> arrNumbersegmentList=null;
	
	public List<NumbersegmentInfoBean> getArrNumbersegmentList() {
		return arrNumbersegmentList;
	}
	public void setArrNumbersegmentList(List<NumbersegmentInfoBean> arrNumbersegmentList) {
		this.arrNumbersegmentList = arrNumbersegmentList;
	}
	
}
