/*
 * Lazily created singleton that turns a numeric request code into a call on the given presenter.
 */
package com.lanviza.cmcc.core.config;

import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.mine.userinfo.AccountManagementPresenter;

public class RequestDataConfig {

	private RequestDataConfig() {

	}

	private static RequestDataConfig requestDataConfig = null;

	public static RequestDataConfig getInstance() {
		if (requestDataConfig == null) {
			synchronized (RequestDataConfig.class) {
				// The second null check inside the lock stops two threads that both passed the
				// outer check from building two instances.
				if (requestDataConfig == null) {
					requestDataConfig = new RequestDataConfig();
				}

			}

		}
		return requestDataConfig;
	}

	public void requestBusinessData(int requestCode, BasePresenter presenter) {

		// Only 20114 is handled; any other code does nothing, and code 20114 with a presenter that
		// is not an AccountManagementPresenter throws ClassCastException.
		switch (requestCode) {

		// 获取用户信息
		case 20114:
			((AccountManagementPresenter) presenter).getUserInfo();
			break;
		}
	}
}
