package com.valvalio.ech.jfmall.entity;

/**
 * Kind entry for a selectable list. isSelected starts false and changes only through setSelected.
 */
public class WareKindItem {
	private double kindID;
	private String kindName;
	private boolean isSelected=false;
	public double getKindID() {
		return kindID;
	}
	public String getKindName() {
		return kindName;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setKindID(double kindID) {
		this.kindID = kindID;
	}
	public void setKindName(String kindName) {
		this.kindName = kindName;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}


	

}
