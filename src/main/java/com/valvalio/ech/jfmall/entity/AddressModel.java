/*
 * Serializable holder for one delivery address: receiver name and mobile, province, city and area
 * names with their codes, street address, customer_code, address id and a main-address flag. It
 * has plain getters and setters only, with no checks. getDefaultAddr fills it from the reply's
 * userCurAddr object and places it in its result under addressModel.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class AddressModel implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization treats field changes as compatible unless this value is
	 * changed too.
	 */
	private static final long serialVersionUID = 1L;
	private String addr_id;
	/**
	 * getDefaultAddr never sets this, so it stays null unless a caller sets it.
	 */
	private String customer_email;
	// customer_code 编码
	private String customer_code;
	/**
	 * Filled from receiverAddress, while customer_code above is filled from receiverPostCode.
	 */
	private String customer_addr;
	private String order_receiver_name;
	private String order_receiver_mobile;
	// 省份
	private String order_receiver_province;
	/**
	 * Codes are stored as strings beside the names and are set separately, so nothing keeps a name
	 * and its code in agreement.
	 */
	private String order_receiver_province_code;
	// 城市
	private String order_receiver_city;
	private String order_receiver_city_code;
	// 区域
	private String order_receiver_area;
	/**
	 * The area name and code come from the reply's countyName and countyCode.
	 */
	private String order_receiver_area_code;
	/**
	 * Parsed with Integer.parseInt from the reply's string, and 0 by Java default when never set.
	 */
	private int mainFlag;

	/**
	 * Static accessor for the constant above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAddr_id() {
		return addr_id;
	}

	public String getCustomer_addr() {
		return customer_addr;
	}

	public String getCustomer_code() {
		return customer_code;
	}

	public String getCustomer_email() {
		return customer_email;
	}

	public int getMainFlag() {
		return mainFlag;
	}

	public String getOrder_receiver_area() {
		return order_receiver_area;
	}

	public String getOrder_receiver_area_code() {
		return order_receiver_area_code;
	}

	public String getOrder_receiver_city() {
		return order_receiver_city;
	}

	public String getOrder_receiver_city_code() {
		return order_receiver_city_code;
	}

	public String getOrder_receiver_mobile() {
		return order_receiver_mobile;
	}

	public String getOrder_receiver_name() {
		return order_receiver_name;
	}

	public String getOrder_receiver_province() {
		return order_receiver_province;
	}

	public String getOrder_receiver_province_code() {
		return order_receiver_province_code;
	}

	public void setAddr_id(String addr_id) {
		this.addr_id = addr_id;
	}

	public void setCustomer_addr(String customer_addr) {
		this.customer_addr = customer_addr;
	}

	public void setCustomer_code(String customer_code) {
		this.customer_code = customer_code;
	}

	public void setCustomer_email(String customer_email) {
		this.customer_email = customer_email;
	}

	public void setMainFlag(int mainFlag) {
		this.mainFlag = mainFlag;
	}

	public void setOrder_receiver_area(String order_receiver_area) {
		this.order_receiver_area = order_receiver_area;
	}

	public void setOrder_receiver_area_code(String order_receiver_area_code) {
		this.order_receiver_area_code = order_receiver_area_code;
	}

	public void setOrder_receiver_city(String order_receiver_city) {
		this.order_receiver_city = order_receiver_city;
	}

	public void setOrder_receiver_city_code(String order_receiver_city_code) {
		this.order_receiver_city_code = order_receiver_city_code;
	}

	public void setOrder_receiver_mobile(String order_receiver_mobile) {
		this.order_receiver_mobile = order_receiver_mobile;
	}

	public void setOrder_receiver_name(String order_receiver_name) {
		this.order_receiver_name = order_receiver_name;
	}

	public void setOrder_receiver_province(String order_receiver_province) {
		this.order_receiver_province = order_receiver_province;
	}

	public void setOrder_receiver_province_code(String order_receiver_province_code) {
		this.order_receiver_province_code = order_receiver_province_code;
	}

}
