/*
 * Loads city data through CityChooseModel and passes each successful result, without casting it,
 * to the view's setCityData. One activity object serves as the context, the view callback and the
 * model's context.
 */
package com.lanviza.cmcc.presenter.home.citychoose;

import com.lanviza.cmcc.model.home.citychoose.CityChooseModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.citychoose.CityChooseActivity;
import com.lanviza.cmcc.view.home.citychoose.CityChooseInf;

public class CityChoosePresenter extends BasePresenter{
	
	CityChooseInf cityChooseInf = null;
	
	private CityChooseModel cityChooseModel = null;
	
	public CityChoosePresenter(CityChooseActivity context){
		mContext = context;
		cityChooseInf = context;
		cityChooseModel = new CityChooseModel(context);
	}
	
	public void loadAllData(){
		cityChooseModel.loadAllData(new PresenterCallBackInf() {
			
			@Override
			public void onBusinessSuccess(Object object) {
				cityChooseInf.setCityData(object);
			}
			
			// Failures are ignored, so on a business or HTTP error the view receives no call at
			// all.
			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {
				
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				
			}
		});
	}
	
	/**
	 * Works the same way as loadAllData, but the model is given cityKey to narrow what it loads.
	 */
	public void loadData(String cityKey){
		cityChooseModel.loadData(cityKey,new PresenterCallBackInf() {
			
			@Override
			public void onBusinessSuccess(Object object) {
				cityChooseInf.setCityData(object);
			}
			
			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {
				
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				
			}
		});
	}
}
