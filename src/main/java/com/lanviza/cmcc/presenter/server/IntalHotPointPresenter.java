/*
 * Loads a page of hotspot data for the current province and city through IntalHotPointModel and
 * passes the outcome to the IntalHotPointInf view. The activity given to the constructor serves as
 * both view and context. Success goes to setDate, network failures to onHttpFailure and business
 * errors to onFailureShowDialog.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.intalhotpoint.IntalHotPointReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.server.IntalHotPointModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.intalhotpoint.IntalHotPointActivity;
import com.lanviza.cmcc.view.server.intalhotpoint.IntalHotPointInf;

/**
 * 热点数据加载
 */
public class IntalHotPointPresenter extends BasePresenter{
	IntalHotPointInf intalHotPointInf = null;
	private IntalHotPointModel intalHotPointModel=null;
	/**
	 * 构造
	 * @param intalHotPointInf
	 */
	public IntalHotPointPresenter(IntalHotPointActivity intalHotPointInf){
		// The activity must implement IntalHotPointInf because it is stored as both the view and
		// mContext.
		this.intalHotPointInf=intalHotPointInf;
		this.mContext=intalHotPointInf;
		intalHotPointModel=new IntalHotPointModel(mContext);
		
	}
	
	/**
	 * Region codes are read from AppConfig at call time; page and unit are copied unchanged.
	 */
	public void startLoadData(int page,int unit){
		IntalHotPointReq req = new IntalHotPointReq();
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		req.setPage(page);
		req.setUnit(unit);
		
		// This model call takes the callback first and the request last.
		intalHotPointModel.loadIntalHotPointData(new PresenterCallBackInf() {
					
					@Override
					public void onHttpFailure(String errorCode,String resultMsg) {
						intalHotPointInf.onHttpFailure(errorCode,resultMsg);			
					}
					
					@Override
					public void onBusinessSuccess(Object obj) {
						// The raw result object is passed untyped, so the view casts it.
						intalHotPointInf.setDate(obj);	
					}
					
					@Override
					public void onBusinessFailure(String errorCode,String resultMsg) {
						intalHotPointInf.onFailureShowDialog(errorCode,resultMsg);			
					}
				}, req);
	}
}
