/*
 * Named Gson type token capturing ArrayList<ICanSimpleProduct>, used by ConfirmLoginStatus to
 * parse iCanExchangeWareList; it keeps its HomeInfoDao.
 */
package com.valvalio.ech.jfmall.dao;

import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ICanProductTypeToken extends TypeToken<ArrayList<ICanSimpleProduct>> {
    final HomeInfoDao homeDao;
    ICanProductTypeToken(HomeInfoDao homeDao){
    	super();
    	this.homeDao = homeDao;
    }
}
