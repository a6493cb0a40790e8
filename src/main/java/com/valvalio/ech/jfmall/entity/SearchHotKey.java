/*
 * Holds a search hot-key entry, a term number and a term name kept as strings, and makes entries
 * comparable so they can be sorted.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class SearchHotKey implements Serializable, Comparable<SearchHotKey>{

	private static final long serialVersionUID = 1L;
	private String termNo;
	private String termName;
	
	public SearchHotKey() {
	}
	
	public SearchHotKey(String termNo, String termName) {
		this.termNo = termNo;
		this.termName = termName;
	}
	
	// Orders by name, then numerically by term number
	@Override
	public int compareTo(SearchHotKey o) {
        // termNo is parsed only on a name tie, so "10" sorts after "9" numerically; a non-numeric
        // or null termNo then throws NumberFormatException, and a null termName throws
        // NullPointerException.
        return termName.compareTo(o.termName) == 0 ? Integer.valueOf(termNo).compareTo(Integer.valueOf(o.termNo)) : termName.compareTo(o.termName);
    }
	
	public String getTermName() {
		return termName;
	}
	public String getTermNo() {
		return termNo;
	}
	public void setTermName(String termName) {
		this.termName = termName;
	}
	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}
}
