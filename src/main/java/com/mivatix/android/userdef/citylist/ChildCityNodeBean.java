/*
 * Leaf node of the three-level city-list tree, holding only a city name, and serialized along with
 * its parent node's child list.
 */
package com.mivatix.android.userdef.citylist;

import java.io.Serializable;

public class ChildCityNodeBean implements Serializable {

	/**
	 * 城市列表第三节点的信息Bean
	 */
	private static final long serialVersionUID = 4644757230787713203L;
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
