package com.mivatix.android.userdef.hallposition;

import com.mivatix.android.userdef.NormalRetDataBean;

public class HallPositionRetDataBean extends NormalRetDataBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String halltime;
	private String halltel;
	private String halltype;
	private String latitude;
	private String longitude;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHalltime() {
		return halltime;
	}

	public void setHalltime(String halltime) {
		this.halltime = halltime;
	}

	public String getHalltel() {
		return halltel;
	}

	public void setHalltel(String halltel) {
		this.halltel = halltel;
	}

	public String getHalltype() {
		return halltype;
	}

	public void setHalltype(String halltype) {
		this.halltype = halltype;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
