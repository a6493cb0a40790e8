/*
 * Holds a list of MallListRes under bussines and a separate int totalCount; neither setter reads
 * or updates the other field.
 */
package com.lanviza.cmcc.beans.mall;

import java.util.List;

public class MallListResData {

	private List<MallListRes> bussines = null;
	private int totalCount;

	public List<MallListRes> getBussines() {
		return bussines;
	}
	public void setBussines(List<MallListRes> bussines) {
		this.bussines = bussines;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
