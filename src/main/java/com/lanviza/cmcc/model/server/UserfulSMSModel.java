/*
 * Sends a paged useful-SMS query through HttpUtils under request code "30014" and maps the reply
 * onto the presenter's callbacks. The presenter is captured as a final parameter, so each call's
 * reply goes back to the presenter passed with that same call. A retCode of "000000" gives a
 * parsed UserfulSMSDataRes via onBusinessSuccess, other codes give onBusinessFailure, and
 * transport errors give onHttpFailure.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumReq;
import com.lanviza.cmcc.beans.server.userfulsms.UserfulSMSDataRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 有用短信查询请求
 */
public class UserfulSMSModel extends BaseModel {

    public UserfulSMSModel(Context context){
        this.mContext=context;
    }

    public void loadData(UserfulNumReq requestBean, final PresenterCallBackInf presenterCallBackInf, int pageIndex, boolean isShow) {
        HttpUtils.getInstance().requestData(mContext, "30014", requestBean, "",pageIndex,"",isShow,new ModelCallBackInf(){

            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
                   /**
                    * 业务异常处理
                    */
                   String retCode  = responseBean.getRetCode();
                    // Calling equals on the literal keeps a null retCode from throwing; a null
                    // code simply takes the failure branch.
                    if("000000".equals(retCode)){
                        UserfulSMSDataRes resBean = JSON.parseObject(responseBean.getRspBody(), UserfulSMSDataRes.class);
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
