/*
 * Builds a WLAN list request from the caller's paging, keyword, map and region strings, passes it
 * to WlanListModel, and routes the model's three callback outcomes to the WlanListInf view. The
 * constructor creates the model once from the given context, and both public methods share it. The
 * two methods build the same request and differ only in which view method gets a success: a first
 * load goes to setWlanList, a further page to setMoreWlanList. HTTP failures go to onHttpFailure
 * and business failures go to onFailureShowDialog.
 */
package com.lanviza.cmcc.presenter.server.wlan;

import android.content.Context;

import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicRetBean;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicReqBean;
import com.lanviza.cmcc.model.server.wlan.WlanListModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.wlan.WlanListInf;

public class WlanListPresenter extends BasePresenter {
	private Context context=null;
	WlanListInf wlanInf=null;
	private WlanListModel wlanModel=null;
	public WlanListPresenter(Context context,WlanListInf inf){
		this.context=context;
		this.wlanInf=inf;
		// The model is built from this.context, so this line must stay after the context field is
		// assigned above.
		wlanModel=new WlanListModel(this.context);
	}
	
	/**
	 * wlan列表
	 * @param page
	 * @param unit
	 * @param keyWord
	 * @param provinceCode
	 * @param cityCode
	 */
	 public void getWlanList(String page,String unit,String keyWord,
			 String mapType,String latitude,String longitude,String extendedInformation,String provinceCode,String cityCode){
		//取出值
		 
		WlanServicReqBean retInf=new WlanServicReqBean();
		// Every value is copied into the request as the string passed in; nothing is parsed,
		// range-checked or defaulted here.
		retInf.setCityCode(cityCode);
		retInf.setProvinceCode(provinceCode);
		retInf.setKeyWord(keyWord);
		retInf.setPage(page);
		retInf.setUnit(unit);
		retInf.setMapType(mapType);
		retInf.setLatitude(latitude);
		retInf.setLongitude(longitude);
		//调用接口获库
		wlanModel.getWlanList(retInf, new PresenterCallBackInf() {
			@Override
			public void onHttpFailure(String resultCode, String resultDesc) {
				// Network-level failure: forwarded to the view unchanged so it can show its
				// page-level network message.
				wlanInf.onHttpFailure(resultCode, resultDesc);
			}
			
			@Override
			public void onBusinessSuccess(Object responseObj) {
				// The cast assumes the model delivers a WlanServicRetBean on success; any other
				// object would throw ClassCastException here.
				WlanServicRetBean retBean=(WlanServicRetBean)responseObj;
				wlanInf.setWlanList(retBean);
			}
			
			@Override
			public void onBusinessFailure(String resultCode, String resultDesc) {
				// Business failure from the server is shown as a dialog rather than through the
				// HTTP failure path.
				wlanInf.onFailureShowDialog(resultCode, resultDesc);
			}
		});

	 }
	 
	 
	 /**
	  * 更多数据
	  * @param page
	  * @param unit
	  * @param keyWord
	  * @param extendedInformation
	  */
	 public void getMoreWlanList(String page,String unit,String keyWord,
			 String mapType,String latitude,String longitude,String extendedInformation,String provinceCode,String cityCode){
			//取出值
			 
			WlanServicReqBean retInf=new WlanServicReqBean();
			// The request is built the same way as in getWlanList, so the caller must pass the
			// next page number in page.
			retInf.setCityCode(cityCode);
			retInf.setProvinceCode(provinceCode);
			retInf.setKeyWord(keyWord);
			retInf.setPage(page);
			retInf.setUnit(unit);
			retInf.setMapType(mapType);
			retInf.setLatitude(latitude);
			retInf.setLongitude(longitude);
			//调用接口获库
			wlanModel.getWlanList(retInf, new PresenterCallBackInf() {
				@Override
				public void onHttpFailure(String resultCode, String resultDesc) {
					wlanInf.onHttpFailure(resultCode, resultDesc);
				}
				
				@Override
				public void onBusinessSuccess(Object responseObj) {
					WlanServicRetBean retBean=(WlanServicRetBean)responseObj;
					// A success here goes to setMoreWlanList, so the view can tell a further page
					// from a first load.
					wlanInf.setMoreWlanList(retBean);
				}
				
				@Override
				public void onBusinessFailure(String resultCode, String resultDesc) {
					wlanInf.onFailureShowDialog(resultCode, resultDesc);
				}
			});
	 }
	 
}
