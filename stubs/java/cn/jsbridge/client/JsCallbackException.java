/*
 * Stand-in for the JsCallbackException of the cn.jsbridge Java-JavaScript WebView bridge (not served): a
 * callback could not reach its page.
 */
package cn.jsbridge.client;

public class JsCallbackException extends Exception {

    public JsCallbackException(String message) {
        super(message);
    }
}
