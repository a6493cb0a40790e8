/*
 * Runnable that asks homeDao to confirm the login status for the given URL, passing the fragment's
 * activity and UI handler so the result can be reported back.
 */
package com.valvalio.ech.jfmall;

import org.json.JSONException;

/**
 * 验证登录状态
 */
class ConfirmLoginTask implements Runnable {
	
	
	final JFMalllHomeFragment fragment;	
	private final String url;
	
	ConfirmLoginTask(JFMalllHomeFragment aFragment,String s) {
		fragment = aFragment;
		url = s;
	}

	@Override
	public void run() {
		try {
			fragment.homeDao.ConfirmLoginStatus(fragment.activity, fragment.uiHandler, url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reset once the call returns or a JSONException has been caught.
		fragment.loading = false;
	}		
}
