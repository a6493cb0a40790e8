/*
 * Named Gson type token capturing ArrayList<FloorInfoListItem>, used by getIndexFlowInfos to parse
 * floorInfoList; it keeps the creating HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.FloorInfoListItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FloorInfoAltTypeToken extends TypeToken<ArrayList<FloorInfoListItem>> {
    final HomeInfoDao homeDao;
    FloorInfoAltTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
