package com.lanviza.cmcc.beans.menu.db;

import java.io.Serializable;

public class SearchHistory implements Serializable {

	private int id;
	private String searchContent;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSearchContent() {
		return searchContent;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}
}
