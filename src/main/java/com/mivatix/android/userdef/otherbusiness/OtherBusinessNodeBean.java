/*
 * Serializable entry describing one service by name, address and package name, all as strings with
 * a getter and setter each.
 */
package com.mivatix.android.userdef.otherbusiness;

import java.io.Serializable;

public class OtherBusinessNodeBean implements Serializable 
{
	private static final long serialVersionUID = 4217262526508654556L;
	String BusName;//Uil链接所指向的名称
	String Uil;//访问相应服务的互联网地址
	/**
	 * None of the three values is checked, so an empty or null address is stored as given.
	 */
	String PackageName;//完成服务的包名
	
	public String getBusName() {
		return BusName;
	}
	public String getPackageName() {
		return PackageName;
	}
	public String getUil() {
		return Uil;
	}
	public void setBusName(String busName) {
		BusName = busName;
	}
	public void setPackageName(String packageName) {
		PackageName = packageName;
	}
	public void setUil(String uil) {
		Uil = uil;
	}
}
