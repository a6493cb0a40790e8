/*
 * Sends a paged useful-number query through HttpUtils under request code "30016" and turns the
 * reply into one of three presenter callbacks. loadData first stores the presenter in a field; the
 * anonymous ModelCallBackInf reads that field when the reply arrives. A retCode of "000000" yields
 * a parsed UserfulNumDataRes via onBusinessSuccess, any other code yields onBusinessFailure, and
 * transport errors go to onHttpFailure.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumDataRes;
import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 有用号码查询请求
 */
public class UserfulNumModel  extends BaseModel {
    /**
     * The callback reads this field at reply time, so each reply reaches whichever presenter the
     * most recent loadData call stored.
     */
    PresenterCallBackInf    presenterCallBackInf  = null;
    public UserfulNumModel(Context context){
        this.mContext=context;
    }

    public void loadData(UserfulNumReq requestBean, PresenterCallBackInf PresenterCallBackInf, int pageIndex, boolean isShowAlert) {
        this.presenterCallBackInf=PresenterCallBackInf;
        HttpUtils.getInstance().requestData(mContext, "30016", requestBean, "",pageIndex,"",isShowAlert,new ModelCallBackInf(){

            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                   /**
                    * 业务异常处理
                    */
                   String retCode  = responseBean.getRetCode();
                    // A null retCode fails the first test, so it is reported as a business failure
                    // with a null code.
                    if(retCode != null && "000000".equals(retCode)){
                        UserfulNumDataRes resBean = JSON.parseObject(responseBean.getRspBody(), UserfulNumDataRes.class);
                        presenterCallBackInf.onBusinessSuccess(resBean);
                    }else{
                        presenterCallBackInf.onBusinessFailure(retCode,responseBean.getRetDesc());
                    }
            }

            @Override
            public void onHttpFailure(String errCode, String errMsg) {
                presenterCallBackInf.onHttpFailure(errCode, errMsg);
            }

        });
    }

}
