/*
 * Sends a hall map query under request code "30002" and hands the outcome to a presenter.
 * getHallList passes the HallOnMapReqBean to HttpUtils with an empty fourth argument and no paging
 * values. The callback parses the body into HallOnMapRetBean when retCode is "000000", reports any
 * other code with its description as a business failure, and passes transport errors through
 * unchanged.
 */
package com.lanviza.cmcc.model.server.hall;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapReqBean;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapRetBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 营业厅 地图
 */
public class HallBMapModel extends BaseModel {

    private Context context;

    public HallBMapModel(Context context){
        this.context=context;
    }


    /**
     * An exception thrown while issuing the request is printed and swallowed, so in that case this
     * method gives the presenter no callback.
     */
    public void getHallList(HallOnMapReqBean requestBean,final PresenterCallBackInf presenterCallBackInf) {
        try {
            HttpUtils.getInstance().requestData(context, "30002", requestBean, "", new ModelCallBackInf() {
                @Override
                public void onHttpSuccess(ResponseBean responseBean) {
                    String retCode  = responseBean.getRetCode();
                    if(retCode != null && "000000".equals(retCode)){
                        HallOnMapRetBean resBean = JSON.parseObject(responseBean.getRspBody(), HallOnMapRetBean.class);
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
            e.printStackTrace();
        }
    }
}
