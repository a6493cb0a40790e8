/*
 * Sends a hall detail query under request code "30004" and reports the outcome to a presenter.
 * getHallDetail passes the request bean and the context stored by the constructor to HttpUtils.
 * Its callback turns a "000000" retCode into a parsed HallDetailRetBean delivered by
 * onBusinessSuccess, turns any other retCode into onBusinessFailure with the server's description,
 * and forwards transport errors via onHttpFailure.
 */
package com.lanviza.cmcc.model.server.hall;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.hall.detail.HallDetailReqBean;
import com.lanviza.cmcc.beans.server.hall.detail.HallDetailRetBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 营业厅 详情
 */
public class HallDetailModel extends BaseModel {

    /**
     * Set once by the constructor and used as the context for every request this model sends.
     */
    private Context context;

    public HallDetailModel(Context context){

        this.context=context;
    }


    public void getHallDetail(HallDetailReqBean requestBean,final PresenterCallBackInf presenterCallBackInf ) {
        try {
            HttpUtils.getInstance().requestData(context, "30004", requestBean, "", new ModelCallBackInf() {
                @Override
                public void onHttpSuccess(ResponseBean responseBean) {
                    String retCode  = responseBean.getRetCode();
                    if(retCode != null && "000000".equals(retCode)){
                        HallDetailRetBean resBean = JSON.parseObject(responseBean.getRspBody(), HallDetailRetBean.class);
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
            // Only failures raised while issuing the request land here; the presenter hears
            // nothing about them.
            e.printStackTrace();
        }
    }
}
