/*
 * Named Gson type token capturing ArrayList<HomeTurnListItem>, used by ConfirmLoginStatus to parse
 * turnImageList; it keeps the creating HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.HomeTurnListItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HomeTurnListTypeToken extends TypeToken<ArrayList<HomeTurnListItem>> {
    final HomeInfoDao homeDao;
    HomeTurnListTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
