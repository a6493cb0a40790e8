/*
 * Queries a phone number's remaining package allowance through service "20010" and passes the full
 * qryInfoRsp of the parsed MealMarginRes to the presenter. NewQueryBalanceModel instead sends
 * "20021" and passes only the first entry's planRemain.
 */
package com.lanviza.cmcc.model.home;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class QueryBalanceModel extends BaseModel {

    public QueryBalanceModel(Context mContext)
    {
        this.mContext = mContext;
    }

    /**
     * 查询余量数据
     */
    public void getQueryBalanceData(final String cellNum, final PresenterCallBackInf inf)
    {
        MealMarginInfoReq req = new MealMarginInfoReq();
        req.setCellNum(cellNum);
        HttpUtils.getInstance().requestData(mContext, "20010", req, "",new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                String retCode = responseBean.getRetCode();
                if(retCode != null && ("000000".equals(retCode)))
                {//查询成功
                    MealMarginRes reqRes = JSON.parseObject(responseBean.getRspBody(), MealMarginRes.class);
                    // The list is passed on unchanged, whether empty or null, which leaves those
                    // cases to the presenter.
                    inf.onBusinessSuccess(reqRes.getQryInfoRsp());
                    return;
                }
                else
                {//查询失败
                    // A null or non-"000000" code ends here as a business failure carrying the
                    // response's code and description.
                    inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String errorCode, String errorInfo) {
                inf.onHttpFailure(errorCode,errorInfo);
            }
        });
    }








}
