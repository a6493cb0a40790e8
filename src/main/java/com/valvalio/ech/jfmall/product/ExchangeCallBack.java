package com.valvalio.ech.jfmall.product;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;

/**
 * An SDK answer (a login) reloads the list for the user as he now stands.
 */
class ExchangeCallBack implements ICallBack {
	final ICanExchangeWareActivity activity;

	ExchangeCallBack(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(ResponseBean responseBean, int requestCode) {
		activity.loadProducts();
	}
}
