/*
 * Loads the data shown on the user's own page. Each public method builds a request, mostly keyed
 * by AppConfig.userPhoneNo, and hands it to MinePageModel with an anonymous PresenterCallBackInf.
 * On success the callback casts the result and pushes it to the MinePageInf view. The methods are
 * independent and can run in any order after construction. Failure handling differs: several
 * callbacks are empty, so the view hears nothing, while getQueryBalanceData and getUserInfo
 * forward errors.
 */
package com.lanviza.cmcc.presenter.mine;

import android.content.Context;

import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.cmcc.beans.mine.balance.BalanceReqBean;
import com.lanviza.cmcc.beans.mine.consume.ConsumeReqBean;
import com.lanviza.cmcc.beans.mine.consume.ConsumeResBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralReqBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.mine.MinePageModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.MinePageInf;

import java.util.List;

public class MinePagePresenter extends BasePresenter {

    private MinePageModel minePageModel = null;
    MinePageInf minePageInf = null;
    private Context context = null;

    public MinePagePresenter(Context context, MinePageInf minePageInf) {
        this.minePageInf = minePageInf;
        this.context = context;
        // The model is built with the context passed in, and every request method goes through
        // this one instance.
        minePageModel = new MinePageModel(this.context);
    }

    /**
     * 获取我的积分
     */
    public void getIntegral() {
        IntegralReqBean integralReqBean = new IntegralReqBean();
        integralReqBean.setCellNum(AppConfig.userPhoneNo);
        // Both failure callbacks are empty, so on error the view keeps whatever point value it
        // already shows.
        minePageModel.getIntegral(integralReqBean, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // The model is expected to deliver an IntegralResBean here; any other type throws
                // ClassCastException on the cast.
                IntegralResBean integralResBean = (IntegralResBean) obj;
                minePageInf.setIntegral(integralResBean.getPointValue());
            }

            @Override
            public void onBusinessFailure(String code, String msg) {

            }

            @Override
            public void onHttpFailure(String code, String msg) {

            }
        });
    }

    public void getBalance() {
        BalanceReqBean getBalanceReqBalance = new BalanceReqBean();
        getBalanceReqBalance.setCellNum(AppConfig.userPhoneNo);
    }
    /**
     * 我的消费
     */
    public void getConsume() {
        ConsumeReqBean consumeReqBean = new ConsumeReqBean();
        consumeReqBean.setCellNum(AppConfig.userPhoneNo);
        minePageModel.getConsume(consumeReqBean, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // One consumption response fills two view fields: realFee becomes the consumption
                // figure and curFee the balance, tagged with "01".
                ConsumeResBean consumeResBean = (ConsumeResBean) obj;
                minePageInf.setConsume(consumeResBean.getRealFee());
                minePageInf.setBalance(consumeResBean.getCurFee(), "01");
            }

            @Override
            public void onBusinessFailure(String code, String msg) {

            }

            @Override
            public void onHttpFailure(String code, String msg) {

            }
        });
    }
    public void getIconList(boolean isReflash){
        // isReflash is passed straight to the model, which decides what it means; the presenter
        // does not read it.
        minePageModel.getIconData(new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // hasData ends true if any icon item in any group carries code "BF01000", and the
                // view receives this flag together with the full list.
                boolean hasData = false;
                List<IconBean> iconList = (List<IconBean>) obj;
                for(int i = 0;i < iconList.size(); i++){
                    for(int j = 0; j <iconList.get(i).getIconLIst().size(); j++){
                       String code = iconList.get(i).getIconLIst().get(j).getIconCode();
                       if(code != null && code.equals("BF01000")){
                           hasData = true;
                           // break leaves only the inner loop, so later groups are still scanned,
                           // but hasData can no longer go back to false.
                           break;
                       }
                    }
                }
                minePageInf.setIconData(iconList,hasData);
            }

            @Override
            public void onBusinessFailure(String code, String msg) {

            }

            @Override
            public void onHttpFailure(String code, String msg) {

            }
        },isReflash);
    }
    public void getQueryBalanceData(String orderid){
        // When AppConfig.islogin is false, nothing is requested and no view method is called.
        if(AppConfig.islogin){
            minePageModel.getQueryBalanceData(orderid, new PresenterCallBackInf() {
                @Override
                public void onBusinessSuccess(Object obj) {
                    MealMarginRes res = (MealMarginRes) obj;
                    minePageInf.setQueryBalanceData(res);
                }

                @Override
                public void onBusinessFailure(String code, String msg) {
                    // Business errors reach the view with the fixed tag "20010" plus the server's
                    // code and message; HTTP errors go through onHttpFailure instead.
                    minePageInf.setErrorInfo("20010",code,msg);

                }

                @Override
                public void onHttpFailure(String code, String msg) {
                    minePageInf.onHttpFailure(code,msg);
                }
            });
        }
    }
    public void getUserInfo(){
        minePageModel.getUserInfo(new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // The result is passed on without a cast, so the view decides how to read its
                // type.
                minePageInf.setUserInfo(obj);
            }

            // Business failures are dropped here, while the HTTP failures below are reported to
            // the view.
            @Override
            public void onBusinessFailure(String code, String msg) {

            }

            @Override
            public void onHttpFailure(String code, String msg) {
                minePageInf.onHttpFailure(code,msg);
            }
        });
    }
}
