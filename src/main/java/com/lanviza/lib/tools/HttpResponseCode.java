/*
 * Fetches a URL through SyncHttpUtil and returns the HTTP status code captured by an
 * AsyncHttpResponseHandler whose success and failure callbacks both store it.
 */
package com.lanviza.lib.tools;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class HttpResponseCode {

	public HttpResponseCode() {

	}

	public int getHeadCode(String url) {
		ResponseCode responseCode = new ResponseCode();
		SyncHttpUtil.getInstance().get(url, responseCode);
		// The code is read right after get returns, so it holds the status only if a callback has
		// run by then; otherwise the initial 0 comes back.
		return responseCode.getCode();
	}

	public class ResponseCode extends AsyncHttpResponseHandler {

		int code = 0;

		public ResponseCode() {
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			code = statusCode;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			code = statusCode;
		}

		public int getCode() {
			return code;
		}
	}
}
