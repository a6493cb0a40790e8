package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

/**
 * Values are kept as strings exactly as set. Nothing here parses them or checks that they are
 * numbers or dates.
 */
public class ExchangeIntegralModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String userScore ;
	private String validateTime ;
	private String pointSum;
	public String getPointSum() {
		return pointSum;
	}
	public String getUserScore() {
		return userScore;
	}
	public String getValidateTime() {
		return validateTime;
	}
	public void setPointSum(String pointSum) {
		this.pointSum = pointSum;
	}
	public void setUserScore(String userScore) {
		this.userScore = userScore;
	}
	public void setValidateTime(String validateTime) {
		this.validateTime = validateTime;
	}
	
	
	
}
