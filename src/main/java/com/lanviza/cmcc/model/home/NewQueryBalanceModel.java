/*
 * Queries a phone number's remaining package allowance through service "20021" and reports a
 * single plan's remainder to the presenter. Data flows from the request bean, through HttpUtils
 * and the anonymous ModelCallBackInf, to the PresenterCallBackInf, and the only state kept is the
 * Context.
 */
package com.lanviza.cmcc.model.home;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.home.mealmargin.NewMealResBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class NewQueryBalanceModel extends BaseModel {

    public NewQueryBalanceModel(Context mContext)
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
        // Uses the requestData overload without the progress flag and tag arguments that
        // HomePageModel passes.
        HttpUtils.getInstance().requestData(mContext, "20021", req, "",new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                String retCode = responseBean.getRetCode();
                if(retCode != null && ("000000".equals(retCode)))
                {//查询成功

                    // The body is parsed without the empty-body check that HomePageModel applies;
                    // reqRes itself is null-checked before use.
                    NewMealResBean reqRes = JSON.parseObject(responseBean.getRspBody(), NewMealResBean.class);

                    // Only the planRemain of the first qryInfoRsp entry reaches the presenter, and
                    // later entries are dropped. The body is parsed on retCode "000000" alone;
                    // an empty or missing list hands on null, which the presenters show as no data.
                    if (reqRes != null && reqRes.getQryInfoRsp() != null && !reqRes.getQryInfoRsp().isEmpty())
                    {
                        inf.onBusinessSuccess(reqRes.getQryInfoRsp().get(0).getPlanRemain());
                    }
                    else
                    {
                        inf.onBusinessSuccess(null);
                    }
                    return;
                }
                else
                {//查询失败
                    // Any code other than "000000", including a null code, is reported as a
                    // business failure with the response's own code and description.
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
