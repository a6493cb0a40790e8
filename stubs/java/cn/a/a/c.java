/*
 * Stand-in for the obfuscated JsCallback of a Java-JavaScript WebView bridge library (cn.a.a, not
 * served): a JavaScript function handed to a Java method; a(...) calls it back in its page.
 */
package cn.a.a;

import android.webkit.WebView;

import org.json.JSONArray;

import java.lang.ref.WeakReference;

public class c {

    private final WeakReference<WebView> webView;
    private final String injectedName;
    private final int id;

    c(WebView webView, String injectedName, int id) {
        this.webView = new WeakReference<WebView>(webView);
        this.injectedName = injectedName;
        this.id = id;
    }

    /** apply(args): calls the JavaScript function with the given values. */
    public void a(Object... args) throws d {
        final WebView view = webView.get();
        if (view == null) throw new d("the WebView of callback " + id + " is gone");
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
