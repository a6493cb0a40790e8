package com.valvalio.ech.jfmall.ipu.view.widget;

/**
 * 子view点击接口。
 */
public interface ItemClickListener {
	/**
	 * item的点击事件的id值
	 * @param id 点击的id值
	 */
	public void onItemClick(int id);
}
