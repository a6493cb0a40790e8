/*
 * Submits a feedback opinion: the caller's FeedbackReq goes through HttpUtils under its service
 * code. The presenter then gets a success carrying the code itself, a business failure with the
 * server's description, or the HTTP failure unchanged.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.feedback.FeedbackReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class FeedbackModel extends BaseModel{
    private PresenterCallBackInf callBackInf=null;
    private ModelCallBackInf modelCallBackInf=null;

    public FeedbackModel(Context context){
        this.mContext=context;
    }

    /**
     * Takes the callback first and the request second, the reverse of the other request methods in
     * this package.
     */
    public  void subOpinion(final PresenterCallBackInf inf , FeedbackReq feedbackReq){
        HttpUtils.getInstance()
                .requestData(mContext,"30025",feedbackReq,"",new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean bean) {
                String retCode= bean.getRetCode();
                if("000000".equals(retCode)){
                    // The success payload is the return code string "000000" itself; the reply
                    // body is ignored.
                    inf.onBusinessSuccess(retCode);
                }else{
                    inf.onBusinessFailure(retCode, bean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String retCode, String textDesc) {
                inf.onHttpFailure(retCode,textDesc);
            }
        });
    }
}
