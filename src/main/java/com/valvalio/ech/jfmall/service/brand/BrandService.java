package com.valvalio.ech.jfmall.service.brand;

import com.valvalio.ech.jfmall.entity.BrandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The brands the brand grid shows: one list, which the grid's adapter holds and each load adds to.
 */
public class BrandService {
	private final List<BrandItem> brands = new ArrayList<BrandItem>();

	public List<BrandItem> getBrands() {
		return brands;
	}

	public void addAll(List<BrandItem> items) {
		brands.addAll(items);
	}
}
