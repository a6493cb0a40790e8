/*
 * Builds paged requests for the useful-numbers list and sends the model's results back to the
 * screen. The constructor uses the activity as both view and context, and creates the model from
 * that context. Both load methods fill one request with the current AppConfig province and city
 * codes plus page and unit. They differ only in which view method gets a successful result.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.server.UserfulNumModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.userfulnum.UserfulNumActivity;
import com.lanviza.cmcc.view.server.userfulnum.UserfulNumInf;

/**
 * 有用号码中心businessPresenter
 */
public class UserfulNumPresenter extends BasePresenter {
    UserfulNumInf userfulNumInf = null;
    private UserfulNumModel model = null;
    public UserfulNumPresenter(UserfulNumActivity userfulNumActicity) {
        this.userfulNumInf = userfulNumActicity;
        mContext = userfulNumActicity;
        model = new UserfulNumModel(mContext);
    }
    /**
     * The province and city codes are read from AppConfig at call time, so a change made there
     * before this call is reflected in the request.
     */
    public void startLoadData(int page, int unit, boolean isHttp) {
        UserfulNumReq userfulNumReq = new UserfulNumReq();
        userfulNumReq.setProvinceCode(AppConfig.provinceCode);
        userfulNumReq.setCityCode(AppConfig.cityCode);
        userfulNumReq.setPage(page);
        userfulNumReq.setUnit(unit);
        // The page goes to the model twice, inside the request and as its own argument next to
        // isHttp.
        model.loadData(userfulNumReq, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object object) {
                userfulNumInf.setLoadData(object);
            }

            @Override
            public void onBusinessFailure(String code, String message) {
                // A business failure opens a dialog with the server's code and message, while an
                // HTTP failure goes through its own view method.
                userfulNumInf.onFailureShowDialog(code,message);
            }

            @Override
            public void onHttpFailure(String code, String message) {
                userfulNumInf.onHttpFailure(code, message);
            }
        }, page, isHttp);
    }
    public void startLoadMoreData(int page, int unit, boolean isHttp) {
        UserfulNumReq userfulNumReq = new UserfulNumReq();
        userfulNumReq.setProvinceCode(AppConfig.provinceCode);
        userfulNumReq.setCityCode(AppConfig.cityCode);
        userfulNumReq.setPage(page);
        userfulNumReq.setUnit(unit);
        model.loadData(userfulNumReq, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object object) {
                // This is the only line that differs from startLoadData: a successful page goes to
                // setLoadMoreData, not setLoadData.
                userfulNumInf.setLoadMoreData(object);
            }

            @Override
            public void onBusinessFailure(String code, String message) {
                userfulNumInf.onFailureShowDialog(code, message);
            }

            @Override
            public void onHttpFailure(String code, String message) {
                userfulNumInf.onHttpFailure(code, message);
            }
        }, page,isHttp);
    }
}
