package com.lanviza.cmcc.beans.server.roam.search;

import java.io.Serializable;

public class RoamSearchItem implements Serializable {

	private String countryId;
	private String countryName;
	private String englishName;

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

}
