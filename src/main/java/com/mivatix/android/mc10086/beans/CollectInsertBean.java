/*
 * Holds one collected entry as Strings: the ids that tie it to its table row, a type code, up to
 * four text values, one media path and a latitude/longitude pair. Which value fields matter
 * depends on the type code, but the class enforces none of this, and every field starts as null.
 * It is Serializable, so it can be written with Java serialization on its own or inside
 * CollectInsertListBean.
 */
package com.mivatix.android.mc10086.beans;

import java.io.Serializable;

/**
 * 记录Bean
 * 
 */
public class CollectInsertBean implements Serializable {
	/**
	 * Java serialization checks this value against the stream when reading; changing it makes
	 * objects written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String tabId = null;// 根据栏目id来确定两张表的对应关系
	private String id = null;// 在task1这个表中此条数据的id 用来确定他所拥有子文件夹的数目
	private String type = null;// 数据类型 text（单文本编辑框 或输入框）1（传值类型）text（多文本编辑框） 2 gps 3 camera 4
								// media 5

	// value_one~value_four text多对应上述传值类型1
	private String value_one = null;
	/**
	 * Like value_one, this is only a String slot; the class does not tie it to any type code, so
	 * unused slots simply stay null.
	 */
	private String value_two = null;
	private String value_three = null;
	private String value_four = null;

	// value_five用来标识录音 图片 视频的对应路径 传值类型5
	private String value_five = null;

	// 此值只有传值类型2的才用到
	private String value_latitude = null;
	/**
	 * Latitude and longitude stay as text with no parsing or range check, so a value such as "abc"
	 * is stored as given.
	 */
	private String value_longitude = null;

	public String getId() {
		return id;
	}

	public String getTabId() {
		return tabId;
	}

	public String getType() {
		return type;
	}

	public String getValue_five() {
		return value_five;
	}

	public String getValue_four() {
		return value_four;
	}

	public String getValue_latitude() {
		return value_latitude;
	}

	public String getValue_longitude() {
		return value_longitude;
	}

	public String getValue_one() {
		return value_one;
	}

	public String getValue_three() {
		return value_three;
	}

	public String getValue_two() {
		return value_two;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue_five(String value_five) {
		this.value_five = value_five;
	}

	public void setValue_four(String value_four) {
		this.value_four = value_four;
	}

	public void setValue_latitude(String value_latitude) {
		this.value_latitude = value_latitude;
	}

	public void setValue_longitude(String value_longitude) {
		this.value_longitude = value_longitude;
	}

	public void setValue_one(String value_one) {
		this.value_one = value_one;
	}

	public void setValue_three(String value_three) {
		this.value_three = value_three;
	}

	public void setValue_two(String value_two) {
		this.value_two = value_two;
	}

}
