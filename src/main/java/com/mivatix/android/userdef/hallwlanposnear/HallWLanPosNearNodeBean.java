/*
 * Holds one nearby hall: ID, name, address, latitude and longitude. These match one element of the
 * List array in the JSON sample below. HallWLanPosNearRetDataBean holds a list of these entries,
 * and every field stays null until set.
 */
package com.mivatix.android.userdef.hallwlanposnear;

import java.io.Serializable;

/**
 * 
 * <p>全网营业厅WLAN定位上传信息框</p>
 * 附近营业厅类
 */
public class HallWLanPosNearNodeBean implements Serializable {


	private static final long serialVersionUID = 7666172640911797148L;
	
	/**
	 * 根据GPRS或者WLAN访问的位置，返回与其位置相近的营业厅
    直接返回值，具体参见返回的json串如下：
	{"Data":
		{"List":[
			{	"HallWLanID":"",
				"HallWLanName":"",
				"HallWLanAdd":"",
				"Latitude":"",
				"Longitude":""
			},
			{	"HallWLanID":"",
				"HallWLanName":"",
				"HallWLanAdd":"",
				"Latitude":"",
				"Longitude":""
			}
		]
		}
	}

	 */	
	String HallWLanID = null;
	/**
	 * The field names match the JSON keys in the sample exactly, capitals included. The accessors
	 * follow getter style, for example getHallWLanName.
	 */
	String HallWLanName = null;
	String HallWLanAdd = null;
	/**
	 * The coordinates are kept as strings, as they appear quoted in the sample. Callers must parse
	 * them before comparing positions.
	 */
	String Latitude = null;
	String Longitude = null;
	
	public String getHallWLanAdd() {
		return HallWLanAdd;
	}		
	public String getHallWLanID() {
		return HallWLanID;
	}
	public String getHallWLanName() {
		return HallWLanName;
	}
	public String getLatitude() {
		return Latitude;
	}	
	public String getLongitude() {
		return Longitude;
	}
	
	/**
	 * The setters assign to the capitalized fields without this because their parameters start
	 * with a lowercase letter.
	 */
	public void setHallWLanAdd(String hallWLanAdd) {
		HallWLanAdd = hallWLanAdd;
	}
	public void setHallWLanID(String hallWLanID) {
		HallWLanID = hallWLanID;
	}
	public void setHallWLanName(String hallWLanName) {
		HallWLanName = hallWLanName;
	}
	public void setLatitude(String latitude) {
		Latitude = latitude;
	}	
	public void setLongitude(String longitude) {
		Longitude = longitude;
	}
}
