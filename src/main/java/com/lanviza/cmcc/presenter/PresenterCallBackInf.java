/*
 * Callback a model uses to report one request outcome: success with a result object, or a business
 * or HTTP failure, each with a code and description.
 */
package com.lanviza.cmcc.presenter;

/**
 * @Description: Presenter回调接口
 */
public interface PresenterCallBackInf {
	
	void onBusinessSuccess(Object successData);
	void onBusinessFailure(String code, String desc);
	void onHttpFailure(String code, String desc);
}
