/*
 * Groups the data for one index page: a list of top advertisements and a list of floors.
 */
package com.valvalio.ech.jfmall.entity;

import java.util.ArrayList;
import java.util.List;

public class IndexInfoItem {

	private List<HomeTurnListItem> topAdItems;
	private List<FloorInfoListItem> floorInfoListItems;
	/**
	 * Starts both lists empty rather than null, so callers can add to or iterate them at once. The
	 * setters can still replace either list, including with null.
	 */
	public IndexInfoItem() {
		topAdItems = new ArrayList<HomeTurnListItem>();
		floorInfoListItems = new ArrayList<FloorInfoListItem>();
	}
	public List<FloorInfoListItem> getFloorInfoListItems() {
		return floorInfoListItems;
	}
	public List<HomeTurnListItem> getTopAdItems() {
		return topAdItems;
	}
	public void setFloorInfoListItems(List<FloorInfoListItem> floorInfoListItems) {
		this.floorInfoListItems = floorInfoListItems;
	}
	public void setTopAdItems(List<HomeTurnListItem> topAdItems) {
		this.topAdItems = topAdItems;
	}

}
