/*
 * Named Gson type token capturing ArrayList<FloorInfoListItem>, used by ConfirmLoginStatus to
 * parse floorInfoList; it keeps the creating HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.FloorInfoListItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FloorInfoTypeToken extends TypeToken<ArrayList<FloorInfoListItem>> {
    final HomeInfoDao homeDao;
    FloorInfoTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
