/*
 * Sends every GET and POST through one lazily built AsyncHttpClient owned by the singleton from
 * getInstance(). Before each request the private addHeaders() reads the saved cookie string
 * through SharedDbUitls and then asks checkNetworkType for a proxy choice. The cookie lookup uses
 * the application context, which only the two post overloads that take a Context store. Headers,
 * cookie store and proxy are set on the shared client, so each request leaves them in place for
 * the next one. checkNetworkType can also be called on its own to classify the active connection.
 */
package com.lanviza.lib.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpEntity;
import org.apache.http.conn.params.ConnRoutePNames;

/**
 * Process-wide wrapper around one shared AsyncHttpClient. Every request first refreshes the
 * cookie and the WAP proxy on that client.
 */
public class AsyncHttpUtil {

    /**
     * Null until the first getClient() call; after that every request, header, user agent and
     * cancel call goes through this one client.
     */
    private AsyncHttpClient httpClient = null;

    /**
     * These header and value constants are instance fields, so they are reached through
     * getInstance() rather than the class name.
     */
    public final String HEADER_CONTENT_TYPE = "Content-Type";

    public final String HEADER_CONTENT_RANGE = "Content-Range";

    public final String HEADER_CONTENT_ENCODING = "Content-Encoding";

    public final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";

    public final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

    public final String ENCODING_GZIP = "gzip";

    public final String CONTENT_TYPE = "application/json";

    public final String CONTENT_ENCODING = "UTF-8";

    public final String HEADER_SET_COOKIE = "Cookie";

    /**
     * APN names used by checkNetworkType: CTWAP is matched as a prefix of the APN user column, the
     * other three as exact matches of the lowercased extraInfo.
     */
    public static final String CMWAP = "cmwap";

    public static final String CTWAP = "ctwap";

    public static final String UNIWAP = "uniwap";

    public static final String WAP_3G = "3gwap";

    /**
     * 无法连接到网络
     */
    public static final int TYPE_NET_WORK_DISABLED = 0;

    /**
     * wap网络
     */
    public static final int TYPE_CM_CU_WAP = 4;

    public static final int TYPE_CT_WAP = 5;

    /**
     * 互联网
     */
    public static final int TYPE_OTHER_NET = 6;

    /**
     * Reading this provider can throw SecurityException, which checkNetworkType catches; the field
     * is not final, so any class can reassign it.
     */
    public static Uri PREFERRED_APN_URI =
            Uri.parse("content://telephony/carriers/preferapn");

    /**
     * Read by the private addHeaders(); it stays null until a Context-taking post runs, and later
     * requests of every kind reuse whichever context was saved last.
     */
    private Context context;

    private AsyncHttpUtil() {

    }

    /**
     * The JVM initializes LazyHolder on the first getInstance() call, so the single instance is
     * built then, and class initialization keeps two threads from each building one.
     */
    private static class LazyHolder {
        static final AsyncHttpUtil INSTANCE = new AsyncHttpUtil();
    }

    public static AsyncHttpUtil getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Checks run in this order: no active or available network gives TYPE_NET_WORK_DISABLED. On
     * mobile, an APN user starting with ctwap gives TYPE_CT_WAP, and an extraInfo of cmwap, 3gwap
     * or uniwap in any letter case gives TYPE_CM_CU_WAP. Everything else, including Wi-Fi, gives
     * TYPE_OTHER_NET. Any exception, such as the NullPointerException from a null context, also
     * yields TYPE_OTHER_NET. Example: mobile with extraInfo "UNIWAP" lowercases to "uniwap" and
     * returns 4.
     */
    public static int checkNetworkType(Context mContext) {
        int netType = TYPE_NET_WORK_DISABLED;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                netType = TYPE_NET_WORK_DISABLED;
            } else {
                int nType = networkInfo.getType();

                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    Cursor c = null;
                    try {
                        c = mContext.getContentResolver().query(PREFERRED_APN_URI,
                                null, null, null, null);
                    } catch (SecurityException se) {
                        // Without access to the APN table only extraInfo decides the type.
                        se.printStackTrace();
                    }
                    if (c != null) {
                        try {
                            // An empty APN table makes moveToFirst() false, so user is null and
                            // the check falls through to extraInfo.
                            String user = c.moveToFirst() ? c.getString(c.getColumnIndex("user")) : null;
                            if (!TextUtils.isEmpty(user)) {
                                if (user.startsWith(CTWAP)) {
                                    netType = TYPE_CT_WAP;
                                    return netType;
                                }
                            }
                        } finally {
                            // Runs on the early return above too, so the cursor is closed on every
                            // path that opened it.
                            c.close();
                        }
                    }
                    String extraInfo = networkInfo.getExtraInfo();
                    if (extraInfo != null) {
                        extraInfo = extraInfo.toLowerCase();
                        if (extraInfo.equals(CMWAP) || extraInfo.equals(WAP_3G)
                                || extraInfo.equals(UNIWAP)) {
                            netType = TYPE_CM_CU_WAP;
                            return netType;
                        }
                    }
                }
                netType = TYPE_OTHER_NET;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            netType = TYPE_OTHER_NET;
            return netType;
        }
        return netType;
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building a
     * second client.
     */
    private AsyncHttpClient getClient() {
        if (httpClient == null)
            synchronized (AsyncHttpClient.class) {
                if (httpClient == null)
                    httpClient = new AsyncHttpClient();// 初始化httpCLient,且设置为单例
            }

        return httpClient;
    }

    /***
     * 添加请求头信息
     */

    public void addHeaders(String[] headerNames, String[] headerValues) {

        // A null or empty name array adds nothing. headerValues must be at least as long as
        // headerNames, or indexing it throws ArrayIndexOutOfBoundsException. Added headers stay on
        // the shared client for all later requests.
        if (headerNames != null && headerNames.length > 0) {

            for (int i = 0; i < headerNames.length; i++) {

                this.getClient().addHeader(headerNames[i], headerValues[i]);

            }

        }

    }

    /***
     * 设置User-Agent
     */

    public void setUserAgent(String userAgent) {

        this.getClient().setUserAgent(userAgent);

    }

    /**
     * 取消指定Context的请求
     */

    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {

        // Only the two post overloads that take a Context tie their requests to a context, so
        // requests from the other methods are not matched by this call.
        this.getClient().cancelRequests(context, mayInterruptIfRunning);

    }

    /**
     * 取消所有请求
     */

    public void cancelAllRequests(boolean mayInterruptIfRunning) {

        this.getClient().cancelAllRequests(mayInterruptIfRunning);

    }

    /**
     * An empty saved string removes the Cookie header and installs a fresh PersistentCookieStore.
     * A non-empty one is sent as the Cookie header. A null one leaves the client's cookie setup as
     * it was.
     */
    private void addHeaders() {
        /**从本地取出cookie*/
        // Before a request has brought a context there is no store to read, so no cookie is sent.
        String cookieString = this.context == null ? null : SharedDbUitls.getInstance(this.context).getPreString(Constant.COOKIE);

        if ("".equals(cookieString)) {
            MyLog.writeSystemLog("Cookie===" + cookieString);
            //先进行清空cookie
            getClient().removeHeader("Cookie");
            // cookieString can only be empty when this.context is set, so the store always
            // receives a real context here.
            PersistentCookieStore store = new PersistentCookieStore(context);
            this.getClient().setCookieStore(store);

        } else if (cookieString != null) {
            MyLog.writeSystemLog("Cookie===***");
            getClient().addHeader("Cookie", cookieString);
        }

        // Only the two WAP types set a proxy. Any other type clears a proxy left by an earlier
        // request.
        switch (AsyncHttpUtil.checkNetworkType(context)) {
            // checkNetworkType gets the stored context; while that is still null it returns
            // TYPE_OTHER_NET, so the default branch runs.
            case AsyncHttpUtil.TYPE_CM_CU_WAP:
                getClient().setProxy("10.0.0.172", 80);
                break;
            case AsyncHttpUtil.TYPE_CT_WAP:
                getClient().setProxy("10.0.0.200", 80);
                break;

            default:
                getClient().getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
                break;
        }
    }

    /**
     * GET 请求方式下请求
     */
    public void get(String url, AsyncHttpResponseHandler responseHandler) {
        // addHeaders() runs before each request is queued, so the cookie and proxy apply to this
        // request and are set again for each later one.
        addHeaders();
        getClient().get(url, responseHandler);

    }

    /**
     * GET请求 带链接参数
     */
    public void get(String url, RequestParams params,
                    AsyncHttpResponseHandler responseHandler) {

        addHeaders();
        getClient().get(url, params, responseHandler);

    }

    /**
     * GET方式获取JSON数据
     */
    public void get(String url, JsonHttpResponseHandler responseHandler) {

        addHeaders();
        getClient().get(url, responseHandler);

    }

    /***
     * GET请求，带链接参数下，返回以Json对象格式
     */
    public void get(String url, RequestParams params,
                    JsonHttpResponseHandler responseHandler) {

        addHeaders();

        getClient().get(url, params, responseHandler);

    }

    /***
     * GET 请求获取二进制不解析数据
     */
    public void get(String url, BinaryHttpResponseHandler binaryHttpResponseHandler) {

        addHeaders();
        getClient().get(url, binaryHttpResponseHandler);

    }

    /*******************************************************************************
     * POST
     *******************************************************************************/
    /**
     * post请求
     */
    public void post(String url, AsyncHttpResponseHandler responseHandler) {

        addHeaders();

        getClient().post(url, responseHandler);
    }

    /**
     * post请求，contentType为空时使用"application/Json"
     */
    public void post(Context context, String url, HttpEntity entity, String contentType,
                     AsyncHttpResponseHandler responseHandler) {

        // A null or empty contentType falls back to this literal; any other value is passed
        // through unchanged.
        if (contentType == null || contentType.equals("")) {

            contentType = "application/Json";

        }

        // Saved before addHeaders() so this request's cookie lookup and network check use it; a
        // null context clears the saved one, whereas the RequestParams overload keeps it.
        this.context = context == null ? null : context.getApplicationContext();

        addHeaders();

        // The caller's own context, not the application context, goes to the client, so
        // cancelRequests with that same context can find this request.
        getClient().post(context, url, entity, contentType, responseHandler);
    }

    /***
     * POST请求，返回Json格式
     */
    public void post(String url, JsonHttpResponseHandler responseHandler) {

        addHeaders();

        getClient().post(url, responseHandler);

    }

    /***
     * POST请求，带链接参数
     */
    public void post(Context context, String url, RequestParams params,
                     AsyncHttpResponseHandler responseHandler) {

        // A null context leaves the previously saved context in place.
        if (context != null) {
            this.context = context.getApplicationContext();
        }

        addHeaders();

        getClient().post(context, url, params, responseHandler);

    }

    /***
     * POST请求，返回二进制，不解析
     */

    public void post(String url, BinaryHttpResponseHandler binaryHttpResponseHandler) {

        addHeaders();

        getClient().post(url, binaryHttpResponseHandler);

    }

}
