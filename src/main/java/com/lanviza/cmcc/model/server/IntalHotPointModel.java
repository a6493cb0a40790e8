/*
 * Requests IntalHotPoint data from the backend and delivers it to a presenter.
 * loadIntalHotPointData saves the presenter callback in a field and rebuilds the ModelCallBackInf
 * before each request. That callback parses a "000000" reply body into IntalHotPointData for
 * onBusinessSuccess, sends any other code to onBusinessFailure with the server's description, and
 * passes transport errors to onHttpFailure.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.intalhotpoint.IntalHotPointData;
import com.lanviza.cmcc.beans.server.intalhotpoint.IntalHotPointReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class IntalHotPointModel extends BaseModel{
    private ModelCallBackInf modelCallBackInf=null;
    PresenterCallBackInf presenterCallBackInf=null;

    public IntalHotPointModel(Context context){
        this.mContext=context;
    }

    /**
     * 请求网络数据
     * @param inf
     * @param intalHotPointReq
     */
    public void loadIntalHotPointData(PresenterCallBackInf inf,IntalHotPointReq intalHotPointReq){
        // Set before the request is sent because the callback reads this field only when the reply
        // arrives. A second call before the first reply therefore sends both replies to the newer
        // presenter callback.
        this.presenterCallBackInf=inf;

        initModeCallBack();
        HttpUtils.getInstance()
                .requestData(mContext,"30018",intalHotPointReq,"",modelCallBackInf);
    }

    /**
     * 请求回调
     */
    private void initModeCallBack(){
        // A new anonymous callback replaces the previous one on every call, though each one still
        // reads the shared presenterCallBackInf field.
        modelCallBackInf=new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean bean) {
                String retCode=bean.getRetCode();
                if("000000".equals(retCode)){
                    IntalHotPointData intalHotPointData= JSON.parseObject(bean.getRspBody(),IntalHotPointData.class);
                    presenterCallBackInf.onBusinessSuccess(intalHotPointData);
                }else{
                    presenterCallBackInf.onBusinessFailure(retCode,bean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String retCode, String textDesc) {
                presenterCallBackInf.onHttpFailure(retCode,textDesc);
            }
        };
    }
}
