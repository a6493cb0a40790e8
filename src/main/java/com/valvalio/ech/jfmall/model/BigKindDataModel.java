package com.valvalio.ech.jfmall.model;

import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.entity.WareKindItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A big kind's screen data: its small kinds, the wares of the chosen one so far (pages of pageNum)
 * and whether a page is on its way. The two lists stay the same objects for the screen's life.
 */
public class BigKindDataModel {
	public boolean isGetting;
	public int pageNo = 1;
	public int pageNum = 10;
	private final List<WareKindItem> wareKindItems = new ArrayList<WareKindItem>();
	private final List<SimpleProductItem> products = new ArrayList<SimpleProductItem>();

	public List<WareKindItem> getWareKindItems() {
		return wareKindItems;
	}

	public List<SimpleProductItem> getProducts() {
		return products;
	}
}
