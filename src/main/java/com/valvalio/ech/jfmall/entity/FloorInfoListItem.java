/*
 * Describes one display floor: a name, a template number, a list of image entries and two ordering
 * keys. Floors sort by sortId and then by indexFloorNo. After the image list and template number
 * are set, initDatas must be called to split the list into one featured item and the remaining
 * items. Until then both derived fields stay null.
 */
package com.valvalio.ech.jfmall.entity;

import java.util.ArrayList;
import java.util.List;

public class FloorInfoListItem implements Comparable<FloorInfoListItem>{

	private double indexFloorNo;

	private double sortId;
	private String floorName;
	private int templateNo;

	private List<BigKindImageListItem> bigKindImageList;
	
	private BigKindImageListItem bigBigItem;
	private List<BigKindImageListItem> partBigKindItems;
	/**
	 * Compares sortId first, and indexFloorNo decides only when the two sortIds are equal under
	 * ==. For example, sortId 2 against 2 with index 1 against 3 gives a negative result.
	 */
	@Override
	public int compareTo(FloorInfoListItem another) {
		if(getSortId()==another.getSortId()){
			return Double.valueOf(getIndexFloorNo()).compareTo(Double.valueOf(another.getIndexFloorNo()));
		}
		return Double.valueOf(getSortId()).compareTo(Double.valueOf(another.getSortId()));
	}

	public BigKindImageListItem getBigBigItem() {
		return bigBigItem;
	}

	public List<BigKindImageListItem> getBigKindImageList() {
		return bigKindImageList;
	}

	public String getFloorName() {
		return floorName;
	}

	public double getIndexFloorNo() {
		return indexFloorNo;
	}

	public List<BigKindImageListItem> getPartBigKindItems() {
		return partBigKindItems;
	}

	public double getSortId() {
		return sortId;
	}

	public int getTemplateNo() {
		return templateNo;
	}

	/**
	 * Copies the whole image list into partBigKindItems. Template 1, 3 or 6 then moves element 0
	 * into bigBigItem, template 4 moves element 1, and template 7 moves element 2. Any other
	 * template keeps every entry and leaves bigBigItem as it was. The list must be non-null and
	 * long enough for the chosen index, or get throws. Without an equals override, remove drops
	 * that same object.
	 */
	public void initDatas() {
		partBigKindItems = new ArrayList<BigKindImageListItem>();
		partBigKindItems.addAll(bigKindImageList);
		
		if(templateNo==1 || templateNo==3 || templateNo==6){
			bigBigItem = bigKindImageList.get(0);
			partBigKindItems.remove(bigBigItem);
		} else if(templateNo==4){
			bigBigItem = bigKindImageList.get(1);
			partBigKindItems.remove(bigBigItem);
		} else if(templateNo==7){
			bigBigItem = bigKindImageList.get(2);
			partBigKindItems.remove(bigBigItem);
		}
	
	}

	public void setBigKindImageList(List<BigKindImageListItem> bigKindImageList) {
		this.bigKindImageList = bigKindImageList;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public void setIndexFloorNo(double indexFloorNo) {
		this.indexFloorNo = indexFloorNo;
	}

	public void setSortId(double sortId) {
		this.sortId = sortId;
	}

	public void setTemplateNo(int templateNo) {
		this.templateNo = templateNo;
	}

}
