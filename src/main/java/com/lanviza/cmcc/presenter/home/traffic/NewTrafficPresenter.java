/*
 * Fetches the balance list for a phone number through NewQueryBalanceModel and hands the result to
 * whichever of two detail screens built this presenter. Each constructor fills exactly one of the
 * two activity fields. Every callback then checks whether trafficCheckDetailActivity is null to
 * choose its target, so the other screen is reached only through tongHuaDetailActivity.
 */
package com.lanviza.cmcc.presenter.home.traffic;

import com.lanviza.cmcc.model.home.NewQueryBalanceModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.traffic.TrafficCheckDetailActivity;
import com.lanviza.cmcc.view.home.traffic.TrafficTongHuaDetailActivity;

import java.util.List;

public class NewTrafficPresenter extends BasePresenter {
    private NewQueryBalanceModel baseModel;
    /**
     * Stays null when the TrafficTongHuaDetailActivity constructor is used, and the callbacks rely
     * on that null to route results to tongHuaDetailActivity instead.
     */
    TrafficCheckDetailActivity trafficCheckDetailActivity = null;

    TrafficTongHuaDetailActivity tongHuaDetailActivity=null;

    public NewTrafficPresenter(TrafficCheckDetailActivity mContext) {
        this.mContext = mContext;
        this.trafficCheckDetailActivity = mContext;
        baseModel=new NewQueryBalanceModel(mContext);
    }

    public NewTrafficPresenter(TrafficTongHuaDetailActivity mContext){
        this.mContext=mContext;
        this.tongHuaDetailActivity = mContext;
        baseModel = new NewQueryBalanceModel(mContext);
    }

    /**
     * The result does not come back as a return value; it arrives later through one of the three
     * callback methods below.
     */
    public void getQueryBalanceData(String iphoneNumber) {
        baseModel.getQueryBalanceData(iphoneNumber, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object data) {
                List list = (List) data;
                // A null or empty list counts as a failure, so the screen gets onFailureShowDialog
                // with a null code and message rather than an empty list.
                if (list != null && list.size() > 0) {
                    if (trafficCheckDetailActivity == null){
                        tongHuaDetailActivity.setQueryBalanceData(list);
                    }else{
                        trafficCheckDetailActivity.setQueryBalanceData(list);
                    }

                }else{
                    if (trafficCheckDetailActivity == null){
                        tongHuaDetailActivity.onFailureShowDialog(null,null);
                    }else{
                        trafficCheckDetailActivity.onFailureShowDialog(null, null);
                    }
                }
            }

            // Business errors pass the model's code and message unchanged to whichever screen is
            // active.
            @Override
            public void onBusinessFailure(String responseCode, String responseMessage) {
                if (trafficCheckDetailActivity == null){
                    tongHuaDetailActivity.onFailureShowDialog(responseCode, responseMessage);
                }else{
                    trafficCheckDetailActivity.onFailureShowDialog(responseCode, responseMessage);
                }
            }

            @Override
            public void onHttpFailure(String responseCode, String responseMessage) {
                if (trafficCheckDetailActivity == null){
                    tongHuaDetailActivity.onHttpFailure(responseCode, responseMessage);
                }else{
                    trafficCheckDetailActivity.onHttpFailure(responseCode, responseMessage);
                }
            }
        });
    }
}
