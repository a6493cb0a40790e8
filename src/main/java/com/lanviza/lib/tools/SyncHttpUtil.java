/*
 * Wraps a single loopj SyncHttpClient, which runs each request on the calling thread and returns
 * after the response handler has run. Callers use the one SyncHttpUtil from getInstance. Its
 * client is created on first use, and every request method goes through getClient. Headers are set
 * on that shared client and persist across calls, so anything added through addHeaders(key, value)
 * or setUserAgent applies to every later request.
 */
package com.lanviza.lib.tools;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.HttpEntity;

/**
 * @description 同步网络类描述
 */
public class SyncHttpUtil {

    /**
     * These are instance constants, so they are read through getInstance().
     */
    public final String HEADER_CONTENT_TYPE = "Content-Type";
    public final String HEADER_CONTENT_RANGE = "Content-Range";
    public final String HEADER_CONTENT_ENCODING = "Content-Encoding";
    public final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
    public final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

    public final String ENCODING_GZIP = "gzip";
    public final String CONTENT_TYPE = "application/json";
    public final String CONTENT_ENCODING = "UTF-8";


    // 用于封装网络请求应用库
    private static SyncHttpUtil instance = null;

    /**
     * Created lazily by getClient. Fields and methods reach it only through getClient, so they
     * never see it null.
     */
    private SyncHttpClient httpClient = null;

    private SyncHttpUtil() {
    }

    public static SyncHttpUtil getInstance() {

        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (SyncHttpUtil.class) {
                if (instance == null) {
                    instance = new SyncHttpUtil();
                }

            }
        }
        return instance;
    }

    private SyncHttpClient getClient() {

        if (httpClient == null) {
            // The same double check is used for the client, locking on the SyncHttpClient class
            // object.
            synchronized (SyncHttpClient.class) {
                if (httpClient == null) {
                    httpClient = new SyncHttpClient();
                }
            }
        }

        return httpClient;
    }

    /**
     * 接口调用时添加请求头部信息
     *
     * @param key   请求头key
     * @param value 请求头value
     */
    public void addHeaders(String[] key, String[] value) {
        // A null or empty key array adds nothing. Otherwise value must have at least key.length
        // entries, or indexing value[i] throws ArrayIndexOutOfBoundsException.
        if (key != null && key.length > 0) {
            for (int i = 0; i < key.length; i++) {
                getClient().addHeader(key[i], value[i]);
            }
        }
    }

    /**
     * The user agent stays on the shared client for all later requests.
     */
    public void setUserAgent(String userAgent) {

        getClient().setUserAgent(userAgent);
    }

    /**
     * Cancels only the requests that the client associated with this context.
     */
    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {

        getClient().cancelRequests(context, mayInterruptIfRunning);
    }

    public void cancelAllRequests(boolean mayInterruptIfRunning) {
        getClient().cancelAllRequests(mayInterruptIfRunning);
    }

    /**
     * Every get and post calls this first. Each request therefore carries these headers on
     * the shared client, even after addHeaders(key, value) has been used. A post with
     * RequestParams drops the Content-Type header so its form body keeps its own type.
     */
    private void addHeaders() {
        getClient().addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE);
        getClient().addHeader("Accept-Encoding", "gzip");
    }

    /**
     * get和post请求
     */
    public void get(String url, AsyncHttpResponseHandler responseHandler) {
        // Runs before every request, so the JSON content type and gzip accept headers are present
        // even if a caller set other headers earlier.
        addHeaders();
        getClient().get(url, responseHandler);
    }

    public void get(String url, RequestParams params,
                    AsyncHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().get(url, params, responseHandler);
    }

    public void get(String url, JsonHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().get(url, responseHandler);
    }

    public void get(String url, RequestParams params,
                    JsonHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().get(url, params, responseHandler);
    }

    public void get(String url, BinaryHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().get(url, responseHandler);
    }

    public void post(String url, AsyncHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().post(url, responseHandler);
    }

    public void post(Context context, String url, HttpEntity entity,
                     String contentType, AsyncHttpResponseHandler responseHandler) {
        // A null or empty contentType falls back to "application/Json". For example, post(ctx,
        // url, entity, "", h) sends the entity with "application/Json".
        if (contentType == null || "".equals(contentType)) {
            contentType = "application/Json";
        }
        addHeaders();
        getClient().post(context, url, entity, contentType, responseHandler);
    }

    public void post(String url, JsonHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().post(url, responseHandler);
    }

    public void post(String url, RequestParams params,
                     JsonHttpResponseHandler responseHandler) {
        addHeaders();
        // The removal stays on the shared client until the next request calls addHeaders and puts
        // the header back.
        getClient().removeHeader(HEADER_CONTENT_TYPE);
        getClient().post(url, params, responseHandler);
    }

    public void post(String url, BinaryHttpResponseHandler responseHandler) {
        addHeaders();
        getClient().post(url, responseHandler);
    }
}
