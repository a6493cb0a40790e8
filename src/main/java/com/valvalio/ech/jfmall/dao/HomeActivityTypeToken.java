/*
 * Named Gson type token capturing ArrayList<HomeActivityItem>, used by getIndexFlowInfos to parse
 * activityList; it keeps the creating HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.HomeActivityItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HomeActivityTypeToken extends TypeToken<ArrayList<HomeActivityItem>> {
    final HomeInfoDao homeDao;
    HomeActivityTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
