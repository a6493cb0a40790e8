/*
 * Callbacks the presenter uses to deliver the province list and a chosen region.
 */
package com.lanviza.cmcc.view.home.provicecitychoose;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;

import java.util.List;

public interface ProvinceChooseInf {

	void setAllProvince(List<ProCityBean> list);

	void setProvinceInfo(ProCityBean bean);

}
