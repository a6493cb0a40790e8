/*
 * Stand-in for afinal's FinalHttp (an HTTP library that no registry serves): posts a multipart form
 * through the served android-async-http and tells the AjaxCallBack on the caller's thread.
 */
package net.tsz.afinal;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.Header;

import java.nio.charset.Charset;

public class FinalHttp {

    private final AsyncHttpClient client = new AsyncHttpClient();
    private String charset = "utf-8";

    public void configCharset(String charset) {
        this.charset = charset;
    }

    @SuppressWarnings("unchecked")
    public <T> void post(String url, AjaxParams params, final AjaxCallBack<T> callBack) {
        final Charset cs = Charset.forName(charset);
        params.getRequestParams().setContentEncoding(charset);
        client.post(url, params.getRequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                callBack.onSuccess((T) (body == null ? "" : new String(body, cs)));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                callBack.onFailure(error, statusCode, body == null ? null : new String(body, cs));
            }
        });
    }
}
