/*
 * Handles the app's HTTP traffic: an encrypted form POST that returns parsed JSON, and downloads
 * either to a listener or to a file. httpPost builds the payload with putParams, which takes in
 * URL query items, the session id and login data. It DES-encrypts that payload with a fresh key
 * and sends the key RSA-encrypted beside it. It then parses the reply as a JSONObject or
 * JSONArray. saveCookies stores reply cookies in the static cookieMap and jfCookieString, and the
 * next httpPost sends that string back. So these statics are state shared by all calls.
 */
package com.valvalio.ech.jfmall.ipu.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanviza.sdk.module.ModuleInterface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络访问
 */
public class HttpRequestHelper {

	/**
	 * Log tag used by both download methods.
	 */
	static final String tag = HttpRequestHelper.class.getSimpleName();
	
	public static final int conTimeout = 15000; // 设置连接建立的超时时间为15s
	public static final int readTimeout = 120000; // 设置网络socket超时时间为2min
	public static final boolean ENCRYPT= true;

	/**
	 * Copies the stream into memory in 4 KB chunks until read returns -1, then closes both
	 * streams, so the caller must not reuse inStream.
	 */
	private static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

	/**
	 * 根据加密因子加密参数
	 * 
	 * @param param
	 *            需要加密传输的参数
	 * @param factor
	 *            加密因子
	 * @return
	 */
	public static String encryptParams(JSONObject param, byte[] factor)
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException { // 根据加密因子和参数加密获得密文数据
		return DesUtil.encrypt(factor, param.toString());
	}

	/**
	 * Builds the {"retCode", "msg"} object that httpPost returns instead of throwing, for example
	 * retCode "7001" when there is no network.
	 */
	public static JSONObject getResultInfoStr(String retCode, String msg) {
		try {
			JSONObject msgJson = new JSONObject();
			msgJson.put("retCode", retCode);
			msgJson.put("msg", msg);
			return msgJson;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * 下载方法，下载流交由监听器处理
	 * @param urlString
	 * @param listener
	 * @return
	 * @throws Exception
	 */
	public static String httpDownload(String urlString,final DownloadListener listener)
		throws Exception {
		String msg = null;
		boolean result = true;
		InputStream inputStream = null;
		try{
			// startDown fires before the URL is parsed; a malformed URL throws from outside the
			// inner try, so endDown is not called in that case.
			listener.startDown();
			URL url = new URL(urlString);
			HttpURLConnection urlConnection = null;
			
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				// 设置建立连接的超时时间
				urlConnection.setConnectTimeout(conTimeout);
				urlConnection.setRequestProperty("Accept-Encoding", "utf-8");
				urlConnection.setRequestProperty("Accept-Charset", "utf-8");
				urlConnection.setRequestProperty("contentType", "utf-8");
				
				// Only 200 is accepted here, so a 206 partial response also fails.
				if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new RuntimeException("下载链接异常"); // 下载链接异常
				}
				
				inputStream = urlConnection.getInputStream();
				// A length of 0 and an unknown length (-1) are both rejected; the stream is
				// already open and is closed by the finally block.
				if(urlConnection.getContentLength() <= 0){
					throw new RuntimeException("下载文件大小未知异常"); // 下载文件大小未知异常
				}
					
				// The listener does all the reading of the stream; the stream is closed only after
				// downloading returns.
				if (inputStream != null) {
					// 提供界面拦截下载流业务处理
					 listener.downloading(inputStream);
				}else{
					throw new RuntimeException("下载文件流为空异常"); // 下载文件为空异常
				}
				
				msg = "下载成功" ;
				result = true ;
			} catch (Exception e) {
				// 提示客户网络异常
				msg = e.getMessage()+":"+urlString;
				Log.e(tag,msg);
				result = false ;
				// Any failure, including one thrown by the listener, is logged with the URL and
				// then replaced by this fixed message with code 68001; the original exception is
				// not attached.
				throw new Exception(
					"[68001] 网络异常，请稍候重试!");
				
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				
				// Runs on success and on failure, after the stream and connection are released;
				// result is false whenever the catch ran.
				listener.endDown(result, msg);
			}
		}catch(Exception e2){
			throw e2;
		}
	
		return "下载成功";
	}
	
	/**
	 * 下载文件到指定路径
	 * @param urlString
	 * @param fileName
	 * @return
	 * @throws Exception
	 */
	public static String httpDownload(String urlString, String fileName)
			throws Exception {
		
		// Uses the 15 s connect timeout, a listener whose hooks do nothing, and no resume.
		return httpDownload(urlString,fileName,conTimeout,new DownloadProgressListener(),false);

	}
	
	/**
	 * 下载文件到指定路径
	 * @param urlString
	 * @param fileName
	 * @param timeout
	 * @param listener
	 * @return
	 * @throws Exception
	 */
	public static String httpDownload(String urlString, String fileName,int timeout,final DownloadProgressListener listener)
		throws Exception {
		
		return httpDownload(urlString,fileName,timeout,listener,false);

	}

	
	/**
	 * 下载文件到指定路径
	 * @param urlString
	 * @param fileName
	 * @param timeout
	 * @param listener
	 * @param bContinue 是否断点续传
	 * @return
	 * @throws Exception
	 */
	public static String httpDownload(String urlString, String fileName,int timeout,final DownloadProgressListener listener, boolean bContinue)
			throws Exception {
		String msg = null;
		boolean result = true;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		URL url = new URL(urlString);
		HttpURLConnection urlConnection = null;
		int filesize = 0;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			// 设置建立连接的超时时间
			urlConnection.setConnectTimeout(timeout);
			// 关闭HTTP默认的文件gzip压缩格式
			urlConnection.setRequestProperty("Accept-Encoding", "identity");
			
			// 断点续传
			if (bContinue) {
				// For resume, the existing file length becomes the start offset: a 1000-byte file
				// sends "bytes=1000-", asking only for the rest.
				File p = new File(fileName);
				if (p.exists()) {
					urlConnection.setRequestProperty("RANGE", "bytes="
							+ p.length() + "-");
				} 
			}
			
			// Accepts 200 or 206. If the server ignores the range and answers 200, the file is
			// opened without append, so it is rewritten from the start.
			if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					throw new RuntimeException("下载链接异常"); // 下载链接异常
				}
			}
			inputStream = urlConnection.getInputStream();
			// For a 206 reply, Content-Length is the size of the remaining part, not of the whole
			// file, so startDownload and downloading get that smaller figure.
			filesize = urlConnection.getContentLength();
		
			int numread;
			// Only an unknown length (negative) is rejected; a zero-length body passes here and
			// produces an empty file.
			if (filesize < 0) {
				// 下载文件大小未知异常
				throw new RuntimeException("下载文件大小未知异常");
			}
			if (inputStream == null) {
				// 下载文件为空异常
				throw new RuntimeException("下载文件流为空异常");
			}
			// Called only after the status, length and stream checks pass. The output stream
			// opened next appends exactly when the reply is 206.
			listener.startDownload(filesize);
			
			// 写文件，服务器返回部分内容时追加到已有文件
			outputStream = new FileOutputStream(fileName,
					urlConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL);
			// 利用缓冲区读取文件流,提高读取速度

			BufferedInputStream bis = new BufferedInputStream(inputStream);
			BufferedOutputStream bos = new BufferedOutputStream(outputStream);
			// Reads in 8 KB chunks. downloading gets the total size and this chunk's count, not a
			// running sum: 20000 bytes gives calls with 8192, 8192 and 3616.
			byte[] buf = new byte[8192];

			while (true) {

				numread = bis.read(buf);

				if (numread == -1) {

					break;
				}

				bos.write(buf, 0, numread);
				// 通知步长可视
				listener.downloading(filesize, numread);
			}

			// Needed because the finally block closes only the raw FileOutputStream, not bos, so
			// unflushed buffered bytes would never reach the file.
			bos.flush();
			msg = "下载成功";
			result = true;

		} catch (Exception e) {

			msg = e.getMessage() + ":" + urlString;
			Log.e(tag, msg);
			result = false;
			// Same rule as the listener variant, with code 68003; the detail goes only to the log.
			throw new Exception("[68003] 网络异常，请稍候重试!");
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			// Reports the outcome after all three resources are closed, on both the success path
			// and the error path.
			listener.endDownload(result, msg);

		}
		return "下载成功";
	}
	
	
	/**
	 * 设置会话cookie
	 */
	public static String jfCookieString = null;
	/**
	 * Cookie name to value, kept for the life of the process and shared by all httpPost calls;
	 * saveCookies rebuilds jfCookieString from it after each 200 reply.
	 */
	public static HashMap<String, String> cookieMap = new HashMap<String, String>();
	/**
	 * post提交方式
	 * 
	 * @param context
	 * @param url
	 * @param paramJson
	 */
	@SuppressWarnings("unchecked")
	public static Object httpPost(Context context, String url, JSONObject paramJson) {

		// With no network, returns the 7001 result without building a request.
		if (!NetworkMonitor.getInstance(context).isNetworkAvailable()) {
			return getResultInfoStr("7001", "请检查设置设备网络是否开启");
		}
		DefaultHttpClient httpClient = null;
		try {
			//获取服务器配置
			String urlstr = AppConfig.getInstance().getRequestHost();
			// Joins the configured host with the path, then drops everything from the last '?'.
			// The query items reach the server only inside the encrypted payload, because
			// putParams reads them from the original url.
			String requestUrl = FileUtil.connectFilePath(urlstr, url);
			if ( requestUrl.contains("?") ) {
				int index = requestUrl.lastIndexOf("?");
				requestUrl = requestUrl.substring(0, index);
			}
			

			// A new client is made for each call and its connection manager is shut down in
			// finally, so connections are not kept between calls.
			httpClient = new DefaultHttpClient();
			httpClient.setKeepAliveStrategy(new FixedKeepAliveStrategy());

			// Timeouts are set on both the client and the request: 2 min socket read and 15 s
			// connect.
			httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, readTimeout);
			httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, conTimeout);
			HttpPost httppost = new HttpPost(requestUrl);

			// Sends back the cookies that saveCookies collected from earlier replies.
			if (jfCookieString != null) {
				httppost.addHeader("cookie",jfCookieString);
			}
			httppost.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, readTimeout);
			httppost.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, conTimeout);
			
			List nvps = new ArrayList();
			JSONObject paramJSON = new JSONObject() ;
			// The outer form carries only channel "3", action, decryptString and key; every other
			// parameter is inside the ciphertext.
			paramJSON.put("channel", "3") ;
			
			// 设置加密参数
			JSONObject jsonObject = putParams(context , url , paramJson);
			// action is moved out of the payload so it travels as a plain form field; it becomes
			// "" when absent.
			String action = null;
			if(jsonObject.has("action")) {
				action = jsonObject.getString("action");
				jsonObject.remove("action");
			}
			
			// add action
			paramJSON.put("action", null == action?"":action); 
			
			// 获取传输参数
			byte[] factor = DesUtil.getKey(); // 获取加密因子
			// DesUtil.getKey runs once per call, so each request is encrypted under its own key,
			// and that same key is what the next line RSA-encrypts.
			paramJSON.put("decryptString", encryptParams(jsonObject, factor)); // 格式
			paramJSON.put("key", RsaEncryptor.encrypt(factor, RsaKeyConstants.RSA_PUBLIC_KEY)); // 加密因子rsa加密后的密文,即每次请求会话单独生成的key
			
			// 还原参数
			JSONArray names = paramJSON.names();
			// Each outer JSON field becomes one form pair, with the value converted by getString;
			// the order follows JSONObject.names.
			if (names != null && names.length() >0) {
				for ( int i = 0; i < names.length(); i++ ) {
					String name = names.getString(i);
					String valueObj = paramJSON.getString(name);
					String value = valueObj == null?"":valueObj;
					nvps.add(new BasicNameValuePair(name, value));
				}
			}
			DebugUtil.debug("HttpPost------调用接口------请求参数", nvps.toString());
			// Posted as application/x-www-form-urlencoded in UTF-8.
			httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			HttpResponse resp = httpClient.execute(httppost);
			int reponseCode = resp.getStatusLine().getStatusCode();
			
			if (reponseCode == HttpURLConnection.HTTP_OK) {
				// Cookies are taken only from 200 replies.
				saveCookies(resp);// 保存cookies
				InputStream inputStream = resp.getEntity().getContent();
				byte[] data = readStream(inputStream);
				// The body is decoded as UTF-8. A leading '[' gives a JSONArray and anything else
				// a JSONObject, so callers must check the type. An empty body makes charAt(0)
				// throw, which ends in the 7002 result.
				String retStr = new String(data, "utf-8");
				if (inputStream != null) {
					DebugUtil.debug("HttpPost------调用接口------返回结果", retStr);
					if(retStr.charAt(0) == '['){
						return new JSONArray(retStr);
					}else{
						return new JSONObject(retStr);
					}
				} else {
					return getResultInfoStr("7002", "网络异常,请稍后重试");
				}
			} else {
				// A status of 500, for example, yields msg "[500]网络异常,请稍后重试".
				return getResultInfoStr("7002", "["+reponseCode+"]" + "网络异常,请稍后重试");
			}

		} catch (Exception e) {
			// Every failure, including encryption, I/O and JSON parse errors, becomes the 7002
			// result, so httpPost never throws to its caller.
			e.printStackTrace();
			return getResultInfoStr("7002", "网络异常,请稍后重试");
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * 将url参数并入json后加密
	 * @param urlParams
	 * @param inJsons
	 * @param factor
	 * @return
	 * @throws Exception
	 */
	public static String makeParams(String urlParams, JSONObject inJsons, byte[] factor) throws Exception {
		// A null inJsons is replaced by an empty object. Each "&" item is split on "=": "a=1&b"
		// adds a="1" and b="". Only the text between the first and second "=" is kept, and keys
		// already present are overwritten.
		if (inJsons == null) {
			inJsons = new JSONObject();
		}
		if (urlParams != null) {
			String[] itemsParam = urlParams.split("&");
			for (String itemP : itemsParam) {
				String[] its = itemP.split("=");
				if (its.length > 1) {
					inJsons.put(its[0], its[1]);
				} else {
					inJsons.put(its[0], "");
				}
			}
		}
		try {
			return DesUtil.encrypt(factor, inJsons.toString());
		} catch (Exception e) {
			e.printStackTrace();
			// An encryption failure is printed, then rethrown as an Exception with no message or
			// cause.
			throw new Exception();
		}
	}
	
	/**
	 * 保存Cookies，存储于内存中
	 * @param httpResponse
	 */
	public static void saveCookies(HttpResponse httpResponse){
	
		// Each Set-Cookie value is split on ';'. The first part is split at its first '=' into
		// name and value, and the later parts are read as attributes.
		Header[] cookies = httpResponse.getHeaders("Set-Cookie");
		if (cookies.toString() != null) {
			StringBuffer sb = new StringBuffer();
	
			for (Header header : cookies) {
				String[] temp = header.getValue().split(";");
				String[] temp3 = temp[0].split("=", 2);
				String key = temp3[0].trim();
				String value = "";
				if (temp3.length > 1) {
					value = temp3[1].trim();
				}
				boolean expired = false;
				// max-age below zero or equal to "0", or an expires date in the past, marks the
				// cookie expired. If both attributes appear, the later one decides. An unparsable
				// date counts as not expired.
				for (int i = 1; i < temp.length; i++) {
					String[] attr = temp[i].split("=", 2);
					String attrName = attr[0].trim();
					String attrValue = attr.length > 1 ? attr[1].trim() : "";
					if (attrName.equalsIgnoreCase("max-age")) {
						expired = attrValue.startsWith("-") || attrValue.equals("0");
					} else if (attrName.equalsIgnoreCase("expires")) {
						try {
							expired = DateUtils.parseDate(attrValue).before(new Date());
						} catch (DateParseException e) {
							expired = false;
						}
					}
				}
				// An expired cookie is removed from the map, so "JSESSIONID=abc; Max-Age=0"
				// deletes JSESSIONID; otherwise the value is added or replaced.
				if (expired) {
					cookieMap.remove(key);
				} else {
					cookieMap.put(key, value);
				}
	
			}
			// Rebuilds the header from every stored cookie as "k=v;" in HashMap order, for example
			// "a=1;b=2;". An empty map sets jfCookieString to null, so no cookie header is sent.
			if (!cookieMap.isEmpty()) {
				String key = "";
				String value = "";
				for (Iterator iter = cookieMap.keySet().iterator(); iter
						.hasNext();) {
					key = (String) iter.next();
					value = cookieMap.get(key);
					sb.append(key + "=" + value + ";");
				}
				jfCookieString = sb.toString();
			} else {
				jfCookieString = null;
			}
	
		}
	
	}
	
	/**
	 * Adds to the caller's JSONObject in place when it is not null, and returns that same object.
	 */
	public static JSONObject putParams(Context context, String url, JSONObject inJsons) throws JSONException {

		JSONObject	requestJson = inJsons;
		if (requestJson == null) {
			requestJson = new JSONObject();
		}
		// Reads the query after the first '?' with the same "&" and "=" rules as makeParams; a
		// name without a value gets "".
		if ( url.contains("?") ) {
			String urlParams = url.substring(url.indexOf("?")+1);
			if (urlParams != null) {
				String[] itemsParam = urlParams.split("&");
				for (String itemP : itemsParam) {
					String[] its = itemP.split("=");
					if( its.length > 1 ) {
						requestJson.put(its[0], its[1]);
					} else {
						requestJson.put(its[0], "");
					}
				}
			}
		}
		// The session id from SessionHolder is added only when it is non-empty. The fields added
		// after it override same-named query items.
		String sessionidStr = SessionHolder.getInstance().getSessionid();
		if ( !TextUtils.isEmpty(sessionidStr) ) {
			requestJson.put("jsessionId", sessionidStr);
		} 
		
		// For a logged-in user, the phone number and token are added under userMobile and token.
		if ( ModuleInterface.getInstance().isLogin(context) ){
			requestJson.put("userMobile", ModuleInterface.getInstance().getPhoneNumber(context));
			requestJson.put("token", ModuleInterface.getInstance().getToken(context));
		}
		
		return requestJson;
	}

}
