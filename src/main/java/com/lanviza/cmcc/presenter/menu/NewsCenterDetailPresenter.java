/*
 * Fetches one news item's detail by id through NewsCenterDetailModel and gives the response object
 * to the activity's setQueryData. Both failure callbacks are empty, so on failure the activity
 * gets no call.
 */
package com.lanviza.cmcc.presenter.menu;

import com.lanviza.cmcc.model.menu.NewsCenterDetailModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.menu.NewsCenterDetailActivity;

public class NewsCenterDetailPresenter extends BasePresenter {
	private NewsCenterDetailModel baseModel;

	public NewsCenterDetailPresenter(NewsCenterDetailActivity loginActivity) {
		// The model receives the activity's base context, not the activity itself.
		this.mContext = loginActivity.getBaseContext();
		this.newsActivity = loginActivity;
		baseModel = new NewsCenterDetailModel(mContext);
	}

	/**
	 * Field initializers run before the constructor body, so this null is set first and then
	 * replaced by the activity assigned in the constructor.
	 */
	NewsCenterDetailActivity newsActivity = null;

	public void getQueryData(String id){
		
		baseModel.getQueryDetailData(id,new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String msg) {
			}

			@Override
			public void onBusinessSuccess(Object response) {
				newsActivity.setQueryData(response);
			}

			@Override
			public void onBusinessFailure(String errorCode, String msg) {
			}

		});
	}
	
	
}
