/*
 * Supplies WlanDbBean rows from a local table to a presenter through CommonDbUtils, with no sort
 * order. Results go to onBusinessSuccess before each method returns, and no failure callback is
 * ever made.
 */
package com.lanviza.cmcc.model.home.citychoose;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.core.db.WlanDbBean;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.home.citychoose.dbmanager.DbManager;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

public class CityChooseforWlanModel extends BaseModel {
	
	private DbManager dbManager = null;
	
	public CityChooseforWlanModel(Context mContext) {
		this.mContext = mContext;
		this.dbManager = new DbManager(mContext);
	}
	
	/**
	 * 加载所有数据
	 */
	public void loadAllData(PresenterCallBackInf callBack) {
		
		CityData.getInstance().checkWlanTableData(mContext);
			// Runs after checkWlanTableData and returns every row, in whatever order the database
			// yields them.
			List<WlanDbBean> proCityBeans = CommonDbUtils.getInstance(mContext).findAll(Selector.from(WlanDbBean.class));			
			callBack.onBusinessSuccess(proCityBeans);
	}
	
	/**
	 * 查询操作
	 * 
	 * @param content
	 */
	public void loadData(String content, PresenterCallBackInf callBack){
		
		/*****防止sql注入。把“‘”替换掉********/
		content = content.replaceAll("'", "");
		// This is a substring match on the name column only, with apostrophes already stripped.
		// Unlike loadAllData, this path does not call checkWlanTableData first.
		List<WlanDbBean> proCityBeans = CommonDbUtils.getInstance(mContext).findAll(Selector.from(WlanDbBean.class).
					where("name", "like", "%"+content+"%"));
			callBack.onBusinessSuccess(proCityBeans);
	}

}
