/*
 * Holds three strings, id, name and pcode, each behind a plain getter and setter with no checks;
 * all start as null.
 */
package com.valvalio.ech.jfmall.view;

public class AreaListItem {
	private String id;
	private String name;
	private String pcode;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPcode() {
		return pcode;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}	
}
