/*
 * Named Gson type token capturing ArrayList<HomeMenuItem>, used by ConfirmLoginStatus to parse
 * categoryList; it keeps its HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HomeMenuAltTypeToken extends TypeToken<ArrayList<HomeMenuItem>> {
    final HomeInfoDao homeDao;
    HomeMenuAltTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
