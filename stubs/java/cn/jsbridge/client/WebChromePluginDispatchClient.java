/*
 * Stand-in for the WebChromeClient of the cn.jsbridge Java-JavaScript WebView bridge (not served): the
 * same bridge as the obfuscated cn.a.a.a, under its plain name.
 */
package cn.jsbridge.client;

public class WebChromePluginDispatchClient extends cn.a.a.a {

    public WebChromePluginDispatchClient(String injectedName, Class<?> injectedClass) {
        super(injectedName, injectedClass);
    }
}
