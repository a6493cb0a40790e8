/*
 * Sends a JSON payload as a form-encoded POST and returns the server's JSON reply, keeping the
 * session id in SessionHolder between calls. post reads the active network state, merges token,
 * version and user fields from GlobalUtil into the JSON parameter, and wraps it as one paramdata
 * form field. It then takes one of two routes: the shared HttpClient that getHttpClient builds
 * once, or, when the network's extra info is cmwap, a hand-written HTTP/1.1 request over an SSL
 * socket from getSocketClient, whose raw reply parseRawResponse splits up. The static flags,
 * client and socket factory are shared by every instance and thread.
 */
package com.valvalio.ech.jfmall.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.SessionHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

public class HttpRequestHelper {

	/**log标志*/
	private static final String LOG_TAG = "CommHttpClient";
	/**编码字符*/
	private static final String CHARSET = "UTF-8";
	/**
	 * Set by each post call from the active network and read later in that same call; being
	 * static, concurrent calls overwrite each other's value.
	 */
	private static boolean isNetworkConnected = false;
	/**是否是cmwap网络*/
	private static boolean isCmWap = false;
	/** 创建HttpClient单例 */
	private static HttpClient httpClient;
	/**
	 * Built on the first getSocketClient call and reused afterwards.
	 */
	private static SSLSocketFactory sslSocketFactory;

	/**
	 * 输入流读取到字符串
	 */
	private static String readStreamToString(InputStream is) {
		// Uses the platform default charset, as parseRawResponse does.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String data = null;
		try {
			while ((data = reader.readLine()) != null) {
				// Every line gets a trailing newline, so any non-empty result ends with one; an
				// empty stream gives an empty string.
				sb.append(data+"\n");
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (Throwable e) {
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// On a read error an exception is thrown instead of partial text; the stream is closed
		// either way.
		return sb.toString();
	}

	/**
	 * 解析状态行、消息头和消息体
	 * @return ,Map<String,String>(2个元素,一个是jsessionid，另一个是消息体)
	 */
	private static Map<String,String> parseRawResponse(InputStream is) {
		// Blank lines become the marker &&&, so the text splits into head (s[0]) and body (s[1]);
		// text after a second blank line is dropped.
		InputStreamReader isr =  new InputStreamReader(is);
		BufferedReader  bfsr = new BufferedReader(isr);
		String data = null;
		StringBuilder sb = new StringBuilder();
		Map<String,String> map = new HashMap<String,String>();
		StringBuffer mess = new StringBuffer();
		try {
			try {
				while ((data = bfsr.readLine()) != null) {
					if( data.length() == 0 ){
						sb.append("&&&");
						continue;
					}
					sb.append(data.trim()+"\n");
				}
				//解析
				String content = sb.toString();
				
				// Example: lines 'HTTP/1.1 200 OK', 'Set-Cookie: JSESSIONID=abc; Path=/', '', '7',
				// '{"a":1}', '0' give head 'HTTP/1.1 200 OK\nSet-Cookie: JSESSIONID=abc; Path=/\n'
				// and body '7\n{"a":1}\n0\n'.
				String[]  s = content.split("&&&");
				//网络异常
				if( s.length < 2 ){
					throw new RuntimeException("网络异常");
				}

				String mHead = s[0];
				String body = s[1];

				String[] head = mHead.split("\n");
				String[] messages = body.split("\n");
				
				//网络异常
				if( ! head[0].contains("200")){
					// Any status line without the text 200 counts as a failure.
					throw new RuntimeException("网络异常");
				}
				
				//各个响应头消息
				for(int i=1;i<head.length;i++ ){
					if(head[i].contains("Set-Cookie")){
						// Only the first Set-Cookie line is used: 'Set-Cookie: JSESSIONID=abc;
						// Path=/' is cut at ';', then at ':', and trimmed to 'JSESSIONID=abc';
						// post later strips everything up to '='.
						map.put("JSESSIONID",  head[i].split(";")[0].split(":")[1].trim() );
						break;
					}
				}
				
				//流数据响应消息
				for(int i=1;i<messages.length;i++){
					mess.append(messages[i++]);
				}
				map.put("MESSAGE", mess.toString());
				
			} catch (IOException e) {
				throw new RuntimeException("网络异常");
			}
		} catch (Throwable e) {
			// 解析失败时返回已解析的部分
		} finally {
			try {
				bfsr.close();
				isr.close();
				is.close();
			} catch (Exception e) {
			}
		}
		// The outer catch swallows every failure, including the exceptions thrown above, so
		// callers get a map that may lack either entry instead of an exception.
		return map;
	}

	/**
	 * 获取支持http和https的HttpClient单例
	 */
	public static synchronized HttpClient getHttpClient(Context context) {
		try {
			// The class lock makes only one client ever get built; later calls return it and
			// ignore their context.
			if (httpClient == null) {
				BasicHttpParams params = new BasicHttpParams();
				// 设置一些基本参数
				HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

				HttpProtocolParams.setContentCharset(params, CHARSET);

				HttpProtocolParams.setUseExpectContinue(params, true);

				// 设置我们的HttpClient支持HTTP和HTTPS两种模式
				SchemeRegistry schReg = new SchemeRegistry();

				// 设置用户代理
				String userAgent = "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1";
				HttpProtocolParams.setUserAgent(params, userAgent);

				// 设置连接管理器的超时
				// timeout: the timeout in milliseconds used when retrieving a
				// connection from the ClientConnectionManager
				ConnManagerParams.setTimeout(params, 1000);

				// 设置连接超时
				HttpConnectionParams.setConnectionTimeout(params, 2000);
				// 设置Socket超时
				HttpConnectionParams.setSoTimeout(params, 10000);

				//加载证书
				KeyStore trustStore = KeyStore.getInstance("BKS");
				
				//根据配置加载证书库或使用空证书库
				if("1".equals(context.getString(GeneralUtil.findStringID("jfmall_https_bothFlag")))){
					InputStream trustIn = context.getResources().openRawResource(GeneralUtil.findRawID("server_trust"));
					try {
						trustStore.load(trustIn, "KEYSTORE_PASSWORD".toCharArray());
					} finally {
						trustIn.close();
					}
				}else{
					// An empty store has size 0, so TrustAllSocketFactory passes null to its
					// TrustManagerFactory, which then uses the platform's default trusted
					// certificates.
					trustStore.load(null, null);
				}
				org.apache.http.conn.ssl.SSLSocketFactory sf = new TrustAllSocketFactory(trustStore);
				// 主机名验证
				sf.setHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

				// 设置http和https支持
				schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				schReg.register(new Scheme("https", sf, 443));

				ThreadSafeClientConnManager conManager = new ThreadSafeClientConnManager(params, schReg);

				httpClient = new DefaultHttpClient(conManager, params);
				// 设置连接超时和 Socket 超时
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 2000);
				// These write into the same params object passed to the client, so the 10000 ms
				// socket timeout set above becomes 30000 ms.
				httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);

				WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				
			}
			return httpClient;
		} catch (Throwable e) {
			// 不声明受检异常，原样抛出
			throw HttpRequestHelper.<RuntimeException>sneakyThrow(e);
		}
	}

	public static Socket getSocketClient() throws IOException,KeyManagementException, NoSuchAlgorithmException {
		if(sslSocketFactory == null ){
			SSLContext sslContext = SSLContext.getInstance("SSL");
			// Null managers and randomness make the context use the platform defaults.
			sslContext.init(null, null, null);
			sslSocketFactory = sslContext.getSocketFactory();
		}
		String host = "mall-server.example";
		// Each call opens a new connection to the fixed host on port 443; the caller must close
		// it.
		SSLSocket socket = (SSLSocket) sslSocketFactory.createSocket( host,443);
		socket.startHandshake();
		// The handshake must finish first so the session holds the peer's certificates for this
		// check.
		if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
			socket.close();
			throw new SSLPeerUnverifiedException("Hostname mismatch: " + host);
		}
		return socket;
	}

	/**
	 * POST请求
	 */
	public  JSONObject post(String sql, Context context, boolean  bContentSDK, NameValuePair... params) {
		Map<String, String> resultMap = new HashMap<String, String>();

		// 获取网络状态
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNInfo = connectivityManager.getActiveNetworkInfo();

		GlobalUtil gb = GlobalUtil.getInstance(context);
		String httpUrl;
		if( !gb.is_login && bContentSDK && "1".equals(context.getString(GeneralUtil.findStringID("jfmall_need_https")))){
			httpUrl = context.getString(GeneralUtil.findStringID("jfmall_https_interface_url"));
		}else{
			httpUrl = context.getString(GeneralUtil.findStringID("jfmall_https_interface_url"));
		}
		httpUrl = AppConfig.followServer(httpUrl);
		
		if (activeNInfo != null && activeNInfo.isAvailable()) {
			// Only extra info exactly 'cmwap' or 'CMWAP' selects the raw-socket route; the same
			// two flags are copied into gb.networktype.
			if (activeNInfo.getExtraInfo() != null && (activeNInfo.getExtraInfo().equals("cmwap") || activeNInfo.getExtraInfo().equals("CMWAP"))) {
				isNetworkConnected = true;
				isCmWap = true;
				gb.networktype.put("bNetStatus", true);
				gb.networktype.put("bCmWap", true);
			} else {
				isNetworkConnected = true;
				isCmWap = false;
				gb.networktype.put("bNetStatus", true);
				gb.networktype.put("bCmWap", false);
			}
		} else {
			isNetworkConnected = false;
			isCmWap = false;
			gb.networktype.put("bNetStatus", false);
			gb.networktype.put("bCmWap", false);
		}

		JSONObject json = new JSONObject();

		if (isNetworkConnected) {
			try {
				List<NameValuePair> pair = new ArrayList<NameValuePair>();
				if (params != null) {

					for (NameValuePair nameValuePair : params) {
						// json中的参数传值
						json = new JSONObject(nameValuePair.getValue());
						json.put("token", GlobalUtil.getInstance(context).token);
						json.put("version", GlobalUtil.getInstance(context).version);
						json.put("pattern", GlobalUtil.getInstance(context).pattern);

						if ((GlobalUtil.getInstance(context).user != null) && (GlobalUtil.getInstance(context).is_login == true)) {
							json.put("userMobile", GlobalUtil.getInstance(context).user.getUserMobile());
							json.put("mobileProvince", GlobalUtil.getInstance(context).user.getMobileProvince());
							// getString throws when busicode is absent, so a logged-in user's
							// payload must carry it.
							if (!(json.getString("busicode").equals("lpssjk"))) {
								json.put("wareBrand", GlobalUtil.getInstance(context).user.getWareBrand());
							}
						}
						// 设置手机类型
						json.put("mobileModel", Build.MODEL);
					}
				}
				BasicNameValuePair nvp = new BasicNameValuePair("paramdata", json.toString());
				// 日志中不输出token
				JSONObject logJson = new JSONObject(json.toString());
				logJson.remove("token");
				DebugUtil.debug(LOG_TAG, logJson.toString());
				pair.add(nvp);
				// 设置参数
				UrlEncodedFormEntity raw = new UrlEncodedFormEntity(pair, CHARSET);
				
				// The local httpClient below hides the static field and comes from getHttpClient.
				if (!isCmWap) {
					HttpClient httpClient = getHttpClient(context);
					HttpPost post = new HttpPost(httpUrl);
					
					// 添加header
					if( (SessionHolder.getInstance().sessionid != null ) && ! "".equals(SessionHolder.getInstance().sessionid)){
						post.setHeader("JSESSIONID", SessionHolder.getInstance().sessionid);
					}
					
					post.setEntity(raw);
					// 不使用代理
					httpClient.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
					HttpResponse response = httpClient.execute(post);
					try {
					// 成功响应
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						// 获取sessionid
						Header[] headers = response.getHeaders("set-cookie");
						// Each set-cookie header overwrites the stored id, so the last one wins;
						// 'JSESSIONID=abc; Path=/' stores 'abc'.
						for (int i = 0; i < headers.length; i++) {
							String[] split = headers[i].getValue().split(";");
							// 取JSESSIONID的值
							String datas = split[0].substring(split[0].indexOf("=") + 1);
							SessionHolder.getInstance().sessionid = datas;
						}
						String obj = readStreamToString(response.getEntity().getContent());
						json = new JSONObject(obj);
					} else {
						throw new RuntimeException("请求返回失败");
					}
					} finally {
						// Runs on the failure path too, releasing the entity so the shared
						// connection manager can reuse the connection.
						if (response.getEntity() != null) {
							response.getEntity().consumeContent();
						}
					}
				} else {
					// The socket is closed in the finally block even when writing or parsing
					// throws.
					Socket socket = getSocketClient();
					try {
					// Read timeout of 30000 ms, matching the HttpClient route.
					socket.setSoTimeout(30000);
					InputStream is = socket.getInputStream();
					OutputStream os = socket.getOutputStream();
					final String path = "/mPhoneServer/httpReceiver";
					String method = "POST";
					final String httpVersion = "HTTP/1.1";
					final String host = "mall-server.example:443";
					final String agent = "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1";
					StringBuffer sb = new StringBuffer();
					sb.append(method + " " + path + " " + httpVersion + "\r\n");// 状态行
					sb.append("Host:" + host + "\r\n");// 消息头
					sb.append("Accept: text/html\r\n");
					// Asks the server to close the connection after replying, since
					// parseRawResponse reads until the stream ends.
					sb.append("Connection: Close\r\n");
					sb.append("User-Agent: " + agent + "\r\n");
					// Must equal the bytes written at the body append; both use the URL-encoded
					// body in the default charset.
					String body = nvp.getName() + "=" + URLEncoder.encode(nvp.getValue(), CHARSET);
					sb.append("Content-Length: " + body.getBytes().length + "\r\n");
					sb.append("Content-Type: application/x-www-form-urlencoded\r\n");
					
					// 添加header
					if( (SessionHolder.getInstance().sessionid != null ) && ! "".equals(SessionHolder.getInstance().sessionid)){
						sb.append("Cookie: JSESSIONID="+SessionHolder.getInstance().sessionid+"\r\n");
					}
					
					// The empty line ends the headers; the body follows directly.
					sb.append("\r\n");
					sb.append(body);
					os.write(sb.toString().getBytes());
					os.flush();

					// 解析数据
					resultMap = parseRawResponse(is);

					// 释放
					os.close();
					socket.close();
					} finally {
						socket.close();
					}
					if(resultMap.containsKey("JSESSIONID") ){
						// Stores only the value after "=", as the HttpClient path does; this path
						// sends it back in its Cookie header.
						String cookie = resultMap.get("JSESSIONID");
						SessionHolder.getInstance().sessionid = cookie.substring(cookie.indexOf("=") + 1);
					}
					// When parsing failed MESSAGE is missing, this parse throws, and the catch
					// below turns it into the common failure.
					json = new JSONObject(resultMap.get("MESSAGE"));
				}

			} catch (IOException ex) {
				Log.i("异常1", ex.toString());
				// Every failure, checked or not, is logged and rethrown as the same
				// RuntimeException, so callers see one message whatever the cause.
				throw new RuntimeException("请求返回失败");
			} catch (Exception ex) {
				Log.i("异常2", ex.toString());
				throw new RuntimeException("请求返回失败");
			}
		} else {
			Log.i("异常3", "网络不可用");
			throw new RuntimeException("请求返回失败");
		}
		return json;
	}

	/**
	 * 不声明受检异常地抛出任意异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so any Throwable passes without a
		// throws clause; the cast is erased and does nothing at run time, and the return type only
		// lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
