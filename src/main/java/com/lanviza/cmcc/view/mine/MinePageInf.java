/*
 * Declares the callbacks the mine page view implements, so its caller can push consumption,
 * points, balance, icons, user info, errors and login state into it.
 */
package com.lanviza.cmcc.view.mine;

import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 我的页面接口 定义:将所以的View层的方法纳入到同意的管理和调用
 */
public interface MinePageInf extends ViewCallBackInf {
   void setConsume(String consume);
   void setIntegral(String integral);
   void setBalance(String balance,String balanceTime);
   void setIconData(Object result,boolean flag);
   void setUserInfo(Object result);
   void setQueryBalanceData(MealMarginRes result);
   void setErrorInfo(String title,String detail,String sorceId);
   void setUnLoginUserInfo();
   void setLoginUserInfo();

}
