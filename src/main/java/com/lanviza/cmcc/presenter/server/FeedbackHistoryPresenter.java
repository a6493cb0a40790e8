/*
 * Loads the user's feedback history for the logged-in phone number through FeedbackHistoryModel.
 * One entry point is for the first load and one is for loading more. Both build identical requests
 * and call the same model method, differing only in the success handler. Network and business
 * failures go to the same view methods on either path.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.feedback.FeedbackHistoryReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.server.FeedbackHistoryModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.feedback.FeedbackHistoryActivity;
import com.lanviza.cmcc.view.server.feedback.FeedbackHistoryInf;

/**
 * 意见反馈历史
 */
public class FeedbackHistoryPresenter extends BasePresenter{
	FeedbackHistoryInf feedbackHistoryInf = null;
	private FeedbackHistoryModel feedbackHistoryModel=null;
	
	/**
	 * The activity is stored as both context and FeedbackHistoryInf view, so it must implement
	 * that interface.
	 */
	public FeedbackHistoryPresenter(FeedbackHistoryActivity mContext){
		this.mContext = mContext;
		feedbackHistoryInf = mContext;
		feedbackHistoryModel = new FeedbackHistoryModel(this.mContext);
	}
	
	/**
	 * 初次启动加载意见反馈历史
	 * @param page
	 * @param unit
	 * @param fdbackTm
	 */
	public void startLoadData(int page,int unit,String fdbackTm){
		
		FeedbackHistoryReq req = new FeedbackHistoryReq();
		// The phone number is read from AppConfig at call time, not passed in.
		req.setCellNum(AppConfig.userPhoneNo);
		req.setPage(page);
		req.setUnit(unit);
		// fdbackTm is passed through unchanged together with page and unit.
		req.setFdbackTm(fdbackTm);
		
		// Success replaces the shown history via setHistoryData.
		feedbackHistoryModel.startLoadData(req, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				feedbackHistoryInf.onHttpFailure(errorCode,resultMsg);
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				feedbackHistoryInf.setHistoryData(obj);
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				feedbackHistoryInf.onFailureShowDialog(errorCode,resultMsg);		
			}
		});
		
	}
	
	/**
	 * 加载更多意见反馈
	 * @param page
	 * @param unit
	 * @param fdbackTm
	 */
	
	public void startLoadMoreData(int page,int unit,String fdbackTm){
		// The request is built field for field like startLoadData, so a change to one should be
		// mirrored in the other.
		FeedbackHistoryReq req = new FeedbackHistoryReq();
		req.setCellNum(AppConfig.userPhoneNo);
		req.setPage(page);
		req.setUnit(unit);
		req.setFdbackTm(fdbackTm);
		
		// This is the same model call as the first load; only the callback's success target makes
		// this a "load more".
		feedbackHistoryModel.startLoadData(req, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				feedbackHistoryInf.onHttpFailure(errorCode,resultMsg);					
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				// Later pages go to setMoreHistoryData so the view can append them.
				feedbackHistoryInf.setMoreHistoryData(obj);		
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				feedbackHistoryInf.onFailureShowDialog(errorCode,resultMsg);	
				
			}
		});
	}

}
