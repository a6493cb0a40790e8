/*
 * Fetches a user's points history and point balance through IntegralDetailModel. Results go to an
 * IntegralDetailInf that is passed in on each call rather than stored. loadData takes the phone
 * number as a parameter, while loadIntegralCount uses AppConfig.userPhoneNo.
 */
package com.lanviza.cmcc.presenter.home.integral;

import android.content.Context;

import com.lanviza.cmcc.beans.home.integral.IntegralDetailReq;
import com.lanviza.cmcc.beans.home.integral.IntegralDetailResponse;
import com.lanviza.cmcc.beans.mine.integral.IntegralReqBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.home.integral.IntegralDetailModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.integral.IntegralDetailInf;

public class IntegralDetailPresenter extends BasePresenter{

	private IntegralDetailModel model = null;

	public IntegralDetailPresenter(Context context){
		mContext = context;
		model = new IntegralDetailModel(mContext);
	}
	
	/**
	 * The view parameter is declared final so the anonymous callback can capture it. The end of
	 * the range goes into the request through setStartEnd.
	 */
	public void loadData(String cellNum,String startTime,String endTime,final IntegralDetailInf infInterface){
		IntegralDetailReq request = new IntegralDetailReq();
		request.setCellNum(cellNum);
		request.setStartTime(startTime);
		request.setStartEnd(endTime);
		model.loadData(request, new PresenterCallBackInf() {
			
			@Override
			public void onBusinessSuccess(Object object) {
				IntegralDetailResponse response = (IntegralDetailResponse) object;
				// A null response, a null list or an empty list all reach the view as
				// setData(null), so null stands for an empty history.
				if (response != null && response.getPointRecord() != null && response.getPointRecord().size()>0) {
					infInterface.setData(response.getPointRecord());
				}else{
					infInterface.setData(null);
				}
			}
			
			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {
				infInterface.onFailureShowDialog(errorCode, errorMessage);
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				infInterface.onHttpFailure(errorCode, errorMessage);
			}
		});
	}
	
	public void loadIntegralCount(final IntegralDetailInf infInterface){
		IntegralReqBean reqBean = new IntegralReqBean();
		reqBean.setCellNum(AppConfig.userPhoneNo);
		model.getIntegral(reqBean, new PresenterCallBackInf() {
			
			@Override
			public void onBusinessSuccess(Object object) {
				IntegralResBean resBean = (IntegralResBean) object;;
				//积分
				infInterface.setIntegralCount(resBean.getPointValue());
			}
			
			// When the balance query fails, setIntegralCount is not called and no error is shown.
			@Override
			public void onBusinessFailure(String error, String errMsg) {
			}
			
			@Override
			public void onHttpFailure(String error, String errMsg) {
			}
		});
	}
}
