/*
 * Sends a sorted, paged hall list query under request code "30003" and reports the result to a
 * presenter. getShallList uses the HttpUtils overload that takes sort field, sort order and page
 * index after the callback, so these three values travel with the request bean. The reply becomes
 * a parsed HallOnListRetBean on a "000000" retCode, a business failure with code and description
 * otherwise, or an HTTP failure passed straight through.
 */
package com.lanviza.cmcc.model.server.hall;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.hall.list.HallOnListReqBean;
import com.lanviza.cmcc.beans.server.hall.list.HallOnListRetBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 营业厅 列表
 */
public class HallListModel extends BaseModel {

    private Context context;

    public HallListModel(Context context){

        this.context=context;
    }


    public void getShallList(HallOnListReqBean requestBean,final PresenterCallBackInf presenterCallBackInf , String sortField, String sortOrder, int  pageIndex) {
        try {
            HttpUtils.getInstance().requestData(context, "30003", requestBean, "", new ModelCallBackInf() {
                @Override
                public void onHttpSuccess(ResponseBean responseBean) {
                    String retCode  = responseBean.getRetCode();
                    if(retCode != null && "000000".equals(retCode)){
                        HallOnListRetBean resBean = JSON.parseObject(responseBean.getRspBody(), HallOnListRetBean.class);
                        presenterCallBackInf.onBusinessSuccess(resBean);
                    }else{
                        presenterCallBackInf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
                    }
                }

                @Override
                public void onHttpFailure(String errCode, String errMsg) {
                    presenterCallBackInf.onHttpFailure(errCode, errMsg);
                }
            }, sortField, sortOrder,pageIndex);
        } catch (Exception e) {
            // A failure while issuing the request is only printed; no presenter callback follows
            // for this call.
            e.printStackTrace();
        }
    }
}
