/*
 * Looks up where a phone number belongs through NumberAddressModel and reports the result to the
 * NumberAddressInf view. The activity given to the constructor is both context and view. Network
 * failures, business errors and successes each go to a different view method.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.numberaddress.NumberAddressReq;
import com.lanviza.cmcc.model.server.NumberAddressModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.numberaddress.NumberAddressActivity;
import com.lanviza.cmcc.view.server.numberaddress.NumberAddressInf;

/**
 * 号码归属地查询
 */
public class NumberAddressPresenter extends BasePresenter{
	NumberAddressInf addressInf = null;
	private NumberAddressModel numberAddressModel=null;

	/**
	 * The activity must implement NumberAddressInf, since it fills both fields.
	 */
	public NumberAddressPresenter(NumberAddressActivity addressInf){
 		this.addressInf=addressInf;
 		this.mContext=addressInf;
		numberAddressModel=new NumberAddressModel(mContext);
 	}
	/**
	 * The number is copied into the request as given, with no format check here.
	 */
	public void startSearch( final String cellPhoneNum){
		NumberAddressReq req = new NumberAddressReq();
		req.setCellNum(cellPhoneNum);
		
		// No user or region data from AppConfig is added; the request carries only the number.
		numberAddressModel.startSearch(req, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				addressInf.onHttpFailure(errorCode,resultMsg);				
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				// The untyped result goes to setNumberAddress for the view to cast and show.
				addressInf.setNumberAddress(obj);
				
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				addressInf.onFailureShowDialog(errorCode,resultMsg);			
			}
		});
		
	}
}
