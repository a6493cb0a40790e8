/*
 * Stand-in for afinal's obfuscated FinalHttp (net.tsz.afinal.k): the same client under its short
 * names.
 */
package net.tsz.afinal;

import net.tsz.afinal.e.b;
import net.tsz.afinal.http.AjaxCallBack;

public class k extends FinalHttp {

    /** configCharset(charset). */
    public void a(String charset) {
        configCharset(charset);
    }

    /** post(url, params, callBack). */
    public <T> void a(String url, b params, AjaxCallBack<T> callBack) {
        post(url, params, callBack);
    }
}
