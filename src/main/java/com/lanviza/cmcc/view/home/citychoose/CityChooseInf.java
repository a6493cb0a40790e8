/*
 * Callback a city chooser screen implements to receive the loaded city list, passed as an untyped
 * Object.
 */
package com.lanviza.cmcc.view.home.citychoose;

public interface CityChooseInf {
    
	/** * 城市列表 */
	void setCityData(Object obj);
}
