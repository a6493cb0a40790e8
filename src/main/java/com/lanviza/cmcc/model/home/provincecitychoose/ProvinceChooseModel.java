/*
 * Reads province data from the local common database for a presenter, after CityData checks
 * whether the city table needs refreshing. loadAllProvince and loadProvince select distinct
 * proviceName and proviceCode pairs, so a province with many city rows comes back once. They pass
 * the mapped list straight to onBusinessSuccess. loadInfo instead returns full rows whose cityName
 * equals the given text.
 */
package com.lanviza.cmcc.model.home.provincecitychoose;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.Table;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.List;

public class ProvinceChooseModel extends BaseModel {

    public ProvinceChooseModel(Context mContext) {
        this.mContext = mContext;
    }

    public void loadAllProvince(final PresenterCallBackInf inf) {
        CityData.getInstance().checkCityTableData(mContext); //判断是否需要数据库更新

        //加载全部省份
        String sql = "select distinct  proviceName,proviceCode from " + Table.get(CommonDbUtils.getCommonDb(mContext), ProCityBean.class).tableName;
        inf.onBusinessSuccess(CommonDbUtils.execQueryProCityBean(sql));
    }

    //加载相应province
    public void loadProvince(final PresenterCallBackInf inf, String provinceName) {
        CityData.getInstance().checkCityTableData(mContext); //判断是否需要数据库更新
        //单引号转义后再拼入sql
        String safeProvinceName = provinceName == null ? null : provinceName.replace("'", "''");
        // The name is matched as a substring, so "an" returns every province whose name contains
        // those letters.
        String sql = "select distinct  proviceName,proviceCode from " + Table.get(CommonDbUtils.getCommonDb(mContext), ProCityBean.class).tableName + " where proviceName like '%" + safeProvinceName + "%'";
        List<ProCityBean> dataList = CommonDbUtils.execQueryProCityBean(sql);

        inf.onBusinessSuccess(dataList);
    }

    public void loadInfo(String editable, final PresenterCallBackInf inf) {
        // Apostrophes are removed rather than escaped, so O'Hare is looked up as OHare; a null
        // editable throws here before any query runs.
        inf.onBusinessSuccess(CommonDbUtils.getInstance(mContext).findAll(Selector.from(ProCityBean.class).where("cityName", "=", editable.replaceAll("\'", ""))));
    }


}
