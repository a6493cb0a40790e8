/*
 * Callback through which the city chooser receives the city list to display.
 */
package com.lanviza.cmcc.view.home.provicecitychoose;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;

import java.util.List;

public interface ProCityChooseInf {

	/**
	 * 设置城市数据
	 */
	public void setAllCity(List<ProCityBean> proCityList);
}
