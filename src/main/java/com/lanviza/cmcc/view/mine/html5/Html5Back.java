/*
 * Payment-result callback that forwards each result string to the MyCallBack registered on
 * MyPayBack.
 */
package com.lanviza.cmcc.view.mine.html5;

import android.content.Context;

import com.brinofen.ipos2.interf.PayResultCallback;

import java.io.Serializable;

public class Html5Back implements PayResultCallback, Serializable {

	private static final long serialVersionUID = 1L;

	Context context;

	@Override
	public void payResult(String str) {
		// A receiver must be registered with setMyCallBack before any result arrives.
		MyPayBack.getInstance().getMyCallBack().payResult(str);
	}
}
