package com.valvalio.ech.jfmall.entity;

/**
 * Plain holder for one brand. Fields start null, and setters accept any value, including null or
 * empty.
 */
public class BrandItem{
	private String wareBrandId;
	private String wareBrandLogFile ;
	private String wareBrandName;
	public String getWareBrandId() {
		return wareBrandId;
	}
	public String getWareBrandLogFile() {
		return wareBrandLogFile;
	}
	public String getWareBrandName() {
		return wareBrandName;
	}
	public void setWareBrandId(String wareBrandId) {
		this.wareBrandId = wareBrandId;
	}
	public void setWareBrandLogFile(String wareBrandLogFile) {
		this.wareBrandLogFile = wareBrandLogFile;
	}
	public void setWareBrandName(String wareBrandName) {
		this.wareBrandName = wareBrandName;
	}



}
