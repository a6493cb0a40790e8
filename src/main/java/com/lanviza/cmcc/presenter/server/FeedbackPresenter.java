/*
 * Submits a feedback entry through FeedbackModel and shows the outcome on the FeedbackInf view.
 * The request combines caller-supplied text, rating and device details with a fixed feedback type
 * and a login flag read from AppConfig. Network failures, business errors and successes each go to
 * a different view method.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.feedback.FeedbackReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.server.FeedbackModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.feedback.FeedbackActivity;
import com.lanviza.cmcc.view.server.feedback.FeedbackInf;

/**
 * 意见反馈提交
 */
public class FeedbackPresenter extends BasePresenter{
	/**
	 * This value is sent as the feedback type on every submission; nothing in this class changes
	 * it.
	 */
	private int FEBKTYPE = 1;
	FeedbackInf feedbackInf = null;
	private FeedbackModel feedbackModel=null;
	

	public FeedbackPresenter(FeedbackActivity feedbackInf){
		this.feedbackInf=feedbackInf;
		this.mContext=feedbackInf;
		feedbackModel=new FeedbackModel(mContext);
	}
	
	/**
	 * All device and content fields come from the caller; only the type and the login status are
	 * set here.
	 */
	public void subOptions(String cellNum,String opinion,int degreeView,String brandNo,String mbosvesrion,String pathUrl,String mbTypeInfo){
		
		FeedbackReq req = new FeedbackReq();
		// Unlike the other presenters, the cell number is taken from the argument rather than
		// AppConfig, so it may be sent when nobody is logged in.
		req.setCellNum(cellNum);
		req.setFebkType(FEBKTYPE);
		req.setFebkOpinion(opinion);
		req.setDegreeView(degreeView);
		// The login status is encoded as 1 when AppConfig.islogin is true and 0 otherwise.
		if(AppConfig.islogin){
			req.setLoginStatus(1);
		}else{
			req.setLoginStatus(0);		
		}
	
		
		req.setBrandNo(brandNo);
		req.setMbosvesrion(mbosvesrion);
		req.setPathUrl(pathUrl);
		req.setMbTypeInfo(mbTypeInfo);
		
		// subOpinion takes the callback first and the request second, the reverse of most model
		// calls here.
		feedbackModel.subOpinion(new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				feedbackInf.onHttpFailure(errorCode,resultMsg);		
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				// The raw success object is passed to showToast for the view to display.
				feedbackInf.showToast(obj);
				
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				feedbackInf.onFailureShowDialog(errorCode,resultMsg);	
			}
		}, req);
		
	}
	
}
