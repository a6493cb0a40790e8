/*
 * Stand-in for afinal's AjaxCallBack (an HTTP library that no registry serves): told how a request
 * made through FinalHttp ended; the answer's body arrives as a String.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
