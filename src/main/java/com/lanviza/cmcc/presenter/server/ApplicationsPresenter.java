/*
 * Loads paged application lists for the current province and city through ApplicationsModel. There
 * are two entry points that build the same request. They differ only in which view method receives
 * a success: setData replaces the first page, and setMoreData appends later pages. Failures from
 * either go to the same view methods.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.applications.ApplicationsReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.server.ApplicationsModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.applications.ApplicationsActivity;
import com.lanviza.cmcc.view.server.applications.ApplicationsInf;

/**
 * 应用查询
 */
public class ApplicationsPresenter extends BasePresenter{
	ApplicationsInf applicationsInf=null;
	private ApplicationsModel applicationsModel=null;
	
	/**
	 * 构造
	 * @param applicationsInf
	 */
	public ApplicationsPresenter(ApplicationsActivity applicationsInf){
		// The activity must implement ApplicationsInf, since it serves as both view and context.
		this.applicationsInf=applicationsInf;
		this.mContext=applicationsInf;
		applicationsModel=new ApplicationsModel(mContext);
	}
	
	/**
	 * page and unit are copied into the request unchanged; region codes are read from AppConfig at
	 * call time.
	 */
	public void loadAppData(int page,int unit){
		ApplicationsReq req = new ApplicationsReq();
		req.setPage(page);
		req.setUnit(unit);
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		// The fixed scan type is identical in both loaders, so a change must be made in both
		// places.
		req.setScnType(10);
		
		
		// Success hands the raw result to setData, which is the initial-load path.
		applicationsModel.loadAppData(req, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				applicationsInf.onHttpFailure(errorCode,resultMsg);		
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				applicationsInf.setData(obj);	
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				applicationsInf.onFailureShowDialog(errorCode,resultMsg);
				
			}
		});
	}
	
	/**
	 * Builds exactly the same request as loadAppData; only the success target differs.
	 */
	public void loadMoreAppData(int page,int unit){
		ApplicationsReq req = new ApplicationsReq();
		req.setPage(page);
		req.setUnit(unit);
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		req.setScnType(10);
		
		applicationsModel.loadAppData(req, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				applicationsInf.onHttpFailure(errorCode,resultMsg);			
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				// Paged results go to setMoreData so the view can append them rather than replace
				// the list.
				applicationsInf.setMoreData(obj);	
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				applicationsInf.onFailureShowDialog(errorCode,resultMsg);	
				
			}
		});
	}

}
