/*
 * Wraps a list of CollectInsertBean so the whole batch can be passed as one Serializable object.
 */
package com.mivatix.android.mc10086.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 记录数组Bean
 * 
 */
public class CollectInsertListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as null, and the getter returns this same list object, so callers must handle null
	 * and any change they make is seen by every holder.
	 */
	private ArrayList<CollectInsertBean> arrlist = null;

	public ArrayList<CollectInsertBean> getArrlist() {
		return arrlist;
	}

	public void setArrlist(ArrayList<CollectInsertBean> arrlist) {
		this.arrlist = arrlist;
	}

}
