/*
 * Describes one menu entry as two int values plus an optional list of child entries, so entries
 * can nest into a tree.
 */
package com.mivatix.android.mc10086.beans;

import java.util.ArrayList;

/**
 * 时光一刻界面传递菜单信息bean
 */
public class MenuItemBean {
	private int title;// 标题
	private int ice;// 图标

	/**
	 * Stays null until setSonlist is called, so an entry without children has null here, not an
	 * empty list.
	 */
	private ArrayList<MenuItemBean> sonlist;

	public int getIce() {
		return ice;
	}

	public ArrayList<MenuItemBean> getSonlist() {
		return sonlist;
	}

	public int getTitle() {
		return title;
	}

	/**
	 * Each setter returns this, so calls can be chained, as in new
	 * MenuItemBean().setTitle(t).setIce(i).setSonlist(list).
	 */
	public MenuItemBean setIce(int ice) {
		this.ice = ice;
		return this;
	}

	public MenuItemBean setSonlist(ArrayList<MenuItemBean> sonlist) {
		this.sonlist = sonlist;
		return this;
	}

	public MenuItemBean setTitle(int title) {
		this.title = title;
		return this;
	}

}
