/*
 * Holds the response to the nearby-hall query: one list of HallWLanPosNearNodeBean entries. The
 * list stays null until setHallWLanPosNearList is called.
 */
package com.mivatix.android.userdef.hallwlanposnear;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * 
 * <p>全网营业厅WLAN定位上传信息框</p>
 * 附近营业厅包括的类
 */
public class HallWLanPosNearRetDataBean extends NormalRetDataBean {

	/**
	 * 直接返回值，具体参见返回的json串如下：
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
	private static final long serialVersionUID = -6842602286878577584L;
	
	/**
	 * The sample above names the array List, while this field is called hallWLanPosNearList. Its
	 * package-private access lets classes in this package set it directly.
	 */
	List<HallWLanPosNearNodeBean> hallWLanPosNearList = null;
	
	public List<HallWLanPosNearNodeBean> getHallWLanPosNearList() {
		return hallWLanPosNearList;
	}
	
	
	/**
	 * Keeps the given list reference as it is. An empty list and null are both stored unchanged.
	 */
	public void setHallWLanPosNearList(
			List<HallWLanPosNearNodeBean> hallWLanPosNearList) {
		this.hallWLanPosNearList = hallWLanPosNearList;
	}

}
