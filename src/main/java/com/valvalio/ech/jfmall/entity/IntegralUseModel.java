/*
 * Serializable record of one point-usage entry, holding comments, the amount used and the time of
 * use, all kept as the strings that were set.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class IntegralUseModel implements Serializable{
 
	/**
	 * Explicit serialization version. Leaving it at 1 lets earlier serialized forms deserialize
	 * while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String comments;
	private String usePoint;
	private String useTime ;

	public String getComments() {
		return comments;
	}

	public String getUsePoint() {
		return usePoint;
	}

	public String getUseTime() {
		return useTime;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setUsePoint(String usePoint) {
		this.usePoint = usePoint;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

}
