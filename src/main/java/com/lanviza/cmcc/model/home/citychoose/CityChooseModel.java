/*
 * Serves the province and city list to a presenter from a local ProCityBean table read through
 * CommonDbUtils. Both methods run CityData.checkCityTableData, query the table, and pass the list
 * to onBusinessSuccess before returning. Neither ever calls a failure callback.
 */
package com.lanviza.cmcc.model.home.citychoose;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.home.citychoose.dbmanager.DbManager;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

public class CityChooseModel extends BaseModel {
	
	private DbManager dbManager = null;
	
	public CityChooseModel(Context mContext) {
		this.mContext = mContext;
		this.dbManager = new DbManager(mContext);
	}
	
	/**
	 * 加载所有数据
	 */
	public void loadAllData(PresenterCallBackInf callBack) {
		
		// Both methods make this call before querying, so the table check always comes before the
		// read.
		CityData.getInstance().checkCityTableData(mContext);
			List<ProCityBean> proCityBeans = CommonDbUtils.getInstance(mContext).findAll(Selector.from(ProCityBean.class).orderBy("cityEnglishName"));			callBack.onBusinessSuccess(proCityBeans);
	}
	
	/**
	 * 查询操作
	 * 
	 * @param content
	 */
	public void loadData(String content, PresenterCallBackInf callBack){
		
		/*****防止sql注入。把“‘”替换掉********/
		content = content.replaceAll("'", "");
		CityData.getInstance().checkCityTableData(mContext);
		// The input matches as a substring of cityName or cityEnglishName, so "ab" becomes "%ab%".
		// Empty input gives "%%", which matches every row with a non-null name. A null input
		// throws NullPointerException at replaceAll.
		List<ProCityBean> proCityBeans = CommonDbUtils.getInstance(mContext).findAll(Selector.from(ProCityBean.class).
					where("cityName", "like", "%"+content+"%").or("cityEnglishName", "like", "%"+content+"%").orderBy("cityEnglishName"));
			callBack.onBusinessSuccess(proCityBeans);
	}

}
