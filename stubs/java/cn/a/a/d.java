/*
 * Stand-in for the obfuscated JsCallbackException of a Java-JavaScript WebView bridge library (cn.a.a,
 * not served): a callback could not reach its page.
 */
package cn.a.a;

public class d extends Exception {

    public d(String message) {
        super(message);
    }
}
