/*
 * Named Gson type token capturing ArrayList<HomeScoreItem>, used by ConfirmLoginStatus to parse
 * scoreInfoList; it keeps its HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HomeScoreTypeToken extends TypeToken<ArrayList<HomeScoreItem>> {
    final HomeInfoDao homeDao;
    HomeScoreTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
