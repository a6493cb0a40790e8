/*
 * Response holding an image URL string, a style string and a list of FirstMenuInfoNodeBean menus.
 * Each menu nests ProductInfoNodeBean entries, so the data forms a two-level tree.
 */
package com.mivatix.android.userdef.business;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * 业务受理列表返回对象
 */
public class BusinessRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = -7824542837171628367L;
	String ImageUrl;//图片地址
	/**
	 * The list is kept exactly as passed to setMenuList, so the caller and this bean share the
	 * same list object.
	 */
	List<FirstMenuInfoNodeBean> MenuList;//一级菜单列表
	String Style;//样式
	public String getImageUrl() {
		return ImageUrl;
	}
	public List<FirstMenuInfoNodeBean> getMenuList() {
		return MenuList;
	}
	public String getStyle() {
		return Style;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setMenuList(List<FirstMenuInfoNodeBean> menuList) {
		MenuList = menuList;
	}
	public void setStyle(String style) {
		Style = style;
	}
}
