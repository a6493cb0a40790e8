/*
 * Stand-in for the JsCallback of the cn.jsbridge Java-JavaScript WebView bridge (not served): a
 * JavaScript function handed to a Java method; apply(...) calls it back in its page.
 */
package cn.jsbridge.client;

import android.webkit.WebView;

import org.json.JSONArray;

import java.lang.ref.WeakReference;

public class JsCallback {

    private final WeakReference<WebView> webView;
    private final String injectedName;
    private final int id;

    JsCallback(WebView webView, String injectedName, int id) {
        this.webView = new WeakReference<WebView>(webView);
        this.injectedName = injectedName;
        this.id = id;
    }

    /** apply(args): calls the JavaScript function with the given values. */
    public void apply(Object... args) throws JsCallbackException {
        final WebView view = webView.get();
        if (view == null) throw new JsCallbackException("the WebView of callback " + id + " is gone");
        JSONArray values = new JSONArray();
        for (Object arg : args) {
            values.put(arg == null ? org.json.JSONObject.NULL : arg);
        }
        final String script = "javascript:" + injectedName + ".callback(" + id + "," + values + ")";
        view.post(new Runnable() {
            public void run() {
                view.loadUrl(script);
            }
        });
    }
}
