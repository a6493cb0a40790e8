/*
 * Stand-in for the WebChromeClient of the cn.jsbridge Java-JavaScript WebView bridge (not served). It
 * gives each page an object named injectedName whose functions call the public static methods of the
 * injected class (each taking the WebView first): the call arrives as a prompt() of
 * "<injectedName>:{method,types,args}", is dispatched on name and argument types, and the prompt returns
 * {"code":200,"result":...} (500 and the reason when the call fails). A JavaScript function argument
 * reaches Java as a JsCallback.
 */
package cn.jsbridge.client;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.TreeSet;

public class WebChromePluginDispatchClient extends WebChromeClient {

    private final String injectedName;
    private final Class<?> injectedClass;
    private final String script;

    public WebChromePluginDispatchClient(String injectedName, Class<?> injectedClass) {
        this.injectedName = injectedName;
        this.injectedClass = injectedClass;
        TreeSet<String> names = new TreeSet<String>();
        for (Method m : injectedClass.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length > 0
                    && m.getParameterTypes()[0] == WebView.class) {
                names.add(m.getName());
            }
        }
        this.script = "javascript:(function(){if(window." + injectedName + ")return;var q=[],b={callback:"
                + "function(id,args){var f=q[id];if(f)f.apply(null,args);}};var n=" + new JSONArray(names)
                + ";for(var k=0;k<n.length;k++)(function(m){b[m]=function(){var a=[],t=[];"
                + "for(var i=0;i<arguments.length;i++){var v=arguments[i];if(typeof v=='function'){q.push(v);"
                + "a.push(q.length-1);t.push('function');}else{a.push(v);t.push(v===null?'null':typeof v);}}"
                + "var r=JSON.parse(prompt('" + injectedName + ":'+JSON.stringify({method:m,types:t,args:a})));"
                + "if(r.code!=200)throw r.result;return r.result;};})(n[k]);window." + injectedName + "=b;})()";
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 25) view.loadUrl(script);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message == null || !message.startsWith(injectedName + ":")) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        result.confirm(call(view, message.substring(injectedName.length() + 1)));
        return true;
    }

    /** Runs one call of the page, given as {method,types,args}; returns the JSON answer. */
    public String call(WebView view, String request) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject call = new JSONObject(request);
            String name = call.getString("method");
            JSONArray types = call.getJSONArray("types");
            JSONArray args = call.getJSONArray("args");
            for (Method m : injectedClass.getMethods()) {
                Object[] values = m.getName().equals(name) && Modifier.isStatic(m.getModifiers())
                        ? convert(view, m.getParameterTypes(), types, args) : null;
                if (values != null) {
                    Object ret = m.invoke(null, values);
                    answer.put("code", 200);
                    answer.put("result", json(ret));
                    return answer.toString();
                }
            }
            answer.put("code", 500);
            answer.put("result", "no method " + name + " for " + types);
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            try {
                answer.put("code", 500);
                answer.put("result", String.valueOf(cause));
            } catch (org.json.JSONException ignored) {
            }
        }
        return answer.toString();
    }

    /** The Java arguments for a method, or null when its parameters don't fit the page's values. */
    private Object[] convert(WebView view, Class<?>[] params, JSONArray types, JSONArray args) throws Exception {
        if (params.length != args.length() + 1 || params[0] != WebView.class) return null;
        Object[] values = new Object[params.length];
        values[0] = view;
        for (int i = 0; i < args.length(); i++) {
            String type = types.getString(i);
            Class<?> p = params[i + 1];
            if (type.equals("null")) {
                if (p.isPrimitive()) return null;
                values[i + 1] = null;
            } else if (type.equals("string") && p == String.class) {
                values[i + 1] = args.getString(i);
            } else if (type.equals("number") && (p == int.class || p == Integer.class)) {
                values[i + 1] = args.getInt(i);
            } else if (type.equals("number") && (p == long.class || p == Long.class)) {
                values[i + 1] = args.getLong(i);
            } else if (type.equals("number") && (p == double.class || p == Double.class)) {
                values[i + 1] = args.getDouble(i);
            } else if (type.equals("boolean") && (p == boolean.class || p == Boolean.class)) {
                values[i + 1] = args.getBoolean(i);
            } else if (type.equals("object") && p == JSONObject.class) {
                values[i + 1] = args.getJSONObject(i);
            } else if (type.equals("function") && p == JsCallback.class) {
                values[i + 1] = new JsCallback(view, injectedName, args.getInt(i));
            } else {
                return null;
            }
        }
        return values;
    }

    private static Object json(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Map) return new JSONObject((Map<?, ?>) value);
        if (value instanceof Collection) return new JSONArray((Collection<?>) value);
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) return value;
        return JSONObject.wrap(value);
    }
}
