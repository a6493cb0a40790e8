/*
 * Asks RealNameModel for the user's real-name status and passes a successful result to the
 * registration activity. Both failure callbacks have empty bodies, so the view hears nothing on
 * failure.
 */
package com.lanviza.cmcc.presenter.home.realname;

import com.lanviza.cmcc.beans.home.realname.RealNameStatusReq;
import com.lanviza.cmcc.model.home.realname.RealNameModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.realname.RealnameRegisterActivity;

public class RealNamePresenter extends BasePresenter {

	private RealNameModel baseModel;
	RealnameRegisterActivity realnameRegisterActivity = null;

	public RealNamePresenter(RealnameRegisterActivity realnameRegisterActivity) {
		// The model is built with the activity's base context, not the activity itself.
		this.mContext = realnameRegisterActivity.getBaseContext();
		this.realnameRegisterActivity = realnameRegisterActivity;
		baseModel = new RealNameModel(mContext);
	}

	/*
	 * Description:获取实名制状态
	 * 
	 * @param req
	 */
	public void getRealNameStatus(RealNameStatusReq req) {
		baseModel.getRealNameStatus(req, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object data) {
				// There is no null check here, and the data reaches the activity as an Object for
				// it to interpret.
				realnameRegisterActivity.setRealNameStatus(data);
			}

			@Override
			public void onBusinessFailure(String code, String message) {
			}

			@Override
			public void onHttpFailure(String code, String message) {
			}
		});
	}
}
