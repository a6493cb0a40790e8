/*
 * Starts three mall requests through HttpUtils, each with its own service code and callback class.
 * These are the detail query ("30009"), the checked data ("30010") and produce ("20013"). Each
 * callback relays its reply to the presenter callback passed to that call. An exception while
 * starting a request is printed and swallowed, so the presenter then gets no callback at all.
 */
package com.lanviza.cmcc.model.mall;

import android.content.Context;

import com.lanviza.cmcc.beans.mall.MallDetailCheckedReq;
import com.lanviza.cmcc.beans.mall.MallDetailQueryReq;
import com.lanviza.cmcc.beans.mall.MallProduceReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class MallDetailPageModel extends BaseModel {

    private ModelCallBackInf modelCallBackInfQuery = null;

    private ModelCallBackInf modelCallBackInfChecked = null;

    private ModelCallBackInf modelCallBackInfMallProduce = null;

    private int ProduceId;

    public MallDetailPageModel(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * On success the presenter receives a parsed MallDetailQueryDataRes.
     */
    public void getQueryData(MallDetailQueryReq queryReq,
            PresenterCallBackInf presterCallBack) {

        try {
            HttpUtils.getInstance().requestData(mContext, "30009",
                queryReq, "",
                new MallDetailQueryCallBack(this, presterCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the presenter receives a parsed MallDetailCheckDataRes.
     */
    public void getCheckedData(MallDetailCheckedReq checkedReq,
            PresenterCallBackInf presterCallBack) {
        try {
            HttpUtils.getInstance().requestData(mContext, "30010",
                checkedReq, "",
                new MallDetailCheckedCallBack(this, presterCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the presenter receives the response's description string, not a parsed body.
     */
    public void mallProduce(MallProduceReq paramsRequest,
            PresenterCallBackInf presterCallBack) {
        try {
            HttpUtils.getInstance().requestData(mContext, "20013",
                paramsRequest, "",
                new MallProduceCallBack(this, presterCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProduceId(int ProduceId) {
        this.ProduceId = ProduceId;
    }

}
