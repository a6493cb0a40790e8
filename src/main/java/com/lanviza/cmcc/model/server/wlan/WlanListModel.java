/*
 * Sends a WLAN service list query under request code "50001" and reports the result to a
 * presenter. getWlanList issues one request with the stored context and no paging arguments. The
 * callback parses the body into WlanServicRetBean when retCode equals "000000" and delivers it by
 * onBusinessSuccess; otherwise it calls onBusinessFailure with the server's code and description,
 * while transport errors reach onHttpFailure unchanged.
 */
package com.lanviza.cmcc.model.server.wlan;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicReqBean;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicRetBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * WLAN 服务列表查询
 */
public class WlanListModel extends BaseModel {

    private Context context;

    public WlanListModel(Context context){
        this.context=context;
    }


    public void getWlanList(WlanServicReqBean requestBean,final PresenterCallBackInf presenterCallBackInf ) {
        try {
            HttpUtils.getInstance().requestData(context, "50001", requestBean, "", new ModelCallBackInf() {
                @Override
                public void onHttpSuccess(ResponseBean responseBean) {
                    String retCode  = responseBean.getRetCode();
                    // A null retCode fails the null test and is reported as a business failure
                    // carrying a null code.
                    if(retCode != null && "000000".equals(retCode)){
                        WlanServicRetBean resBean = JSON.parseObject(responseBean.getRspBody(), WlanServicRetBean.class);
                        presenterCallBackInf.onBusinessSuccess(resBean);
                    }else{
                        presenterCallBackInf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
                    }
                }

                @Override
                public void onHttpFailure(String errCode, String errMsg) {
                    presenterCallBackInf.onHttpFailure(errCode, errMsg);
                }
            });
        } catch (Exception e) {
            // An exception while issuing the request ends here after printing its stack trace,
            // leaving the presenter without a callback.
            e.printStackTrace();
        }
    }
}
