/*
 * Looks up the cities of one province in the local common database, after first letting CityData
 * check the city table. A non-blank filter builds a raw SQL query matching the text anywhere in
 * cityName or cityEnglishName, and maps each cursor row into a ProCityBean by hand. A blank filter
 * loads every row of the province through an xUtils Selector. Either way the list reaches
 * onBusinessSuccess on the calling thread.
 */
package com.lanviza.cmcc.model.home.provincecitychoose;

import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.util.IOUtils;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.ArrayList;
import java.util.List;

public class ProCityChooseModel extends BaseModel{

	public ProCityChooseModel(Context mContext) {
		this.mContext = mContext;
	}
	
	public void startLoadData(String proviceName ,String msg,PresenterCallBackInf preCallBack) {
		
		CityData.getInstance().checkCityTableData(mContext); // 判断是否需要更新数据库
		// A msg made only of spaces trims to empty and takes the full-list branch.
		if((msg!=null) && !"".equals(msg.trim())){
			//先拼装sql，单引号转义后再拼入
			String safeProviceName = proviceName == null ? null : proviceName.replace("'", "''");
			// Doubling each quote keeps the text inside the SQL string literal, e.g. Xi'an becomes
			// Xi''an.
			String safeMsg = msg.replace("'", "''");
			Table table = Table.get(CommonDbUtils.getCommonDb(mContext) , ProCityBean.class);
			String sqlString = "select * from "+table.tableName + " where proviceName='"+safeProviceName+"' and (cityName like '%"+safeMsg+"%' or cityEnglishName like '%"+safeMsg+"%')";
			Cursor cursor = CommonDbUtils.getInstance(mContext).execQuery(sqlString);
			
			List<ProCityBean> list = new ArrayList<ProCityBean>();
			if(cursor!=null){
				try {
					while(cursor.moveToNext()){
						ProCityBean bean = new ProCityBean();
						bean.setProviceName(cursor.getString(cursor.getColumnIndex("proviceName")));
						bean.setProviceCode(cursor.getString(cursor.getColumnIndex("proviceCode")));
						bean.setCityCode(cursor.getString(cursor.getColumnIndex("cityCode")));
						bean.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
						list.add(bean);
					}
				} catch (Throwable e) {
				}finally{
					IOUtils.closeQuietly(cursor);
				}
			}
			// The list is empty when the cursor is null or nothing matches. It holds only the rows
			// read before any error, because the catch above swallows it.
			preCallBack.onBusinessSuccess(list);
		}else{
			//全量
			preCallBack.onBusinessSuccess(CommonDbUtils.getInstance(mContext).findAll(Selector.from(ProCityBean.class).where("proviceName", "=", proviceName)));
		}
	}
}
