package com.brinofen.ipos2.sys;

import android.content.Context;

import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.StreamTool;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 请求管理：在后台线程把请求报文 POST 到 Address.getUrl(处理码)，解析应答后回调监听者
 */
public class ProcessManager {

	private static final int TIME_OUT = 30 * 1000;

	private static ProcessManager instance;

	public static synchronized ProcessManager getInstance() {
		if (instance == null) {
			instance = new ProcessManager();
		}
		return instance;
	}

	public void addProcess(Context context, final RequestBean requestBean, final ProcessListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResponseBean response = process(requestBean);
				response.setRequestKey(requestBean.getRequestKey());
				if (listener != null) {
					listener.onDone(response);
				}
			}
		}).start();
	}

	private ResponseBean process(RequestBean requestBean) {
		String content;
		HttpURLConnection conn = null;
		try {
			String xml = requestBean.toXml();
			Global.debug("request " + requestBean.getRequestKey() + ": " + xml);
			conn = (HttpURLConnection) new URL(Address.getUrl(requestBean.getRequestKey())).openConnection();
			conn.setConnectTimeout(TIME_OUT);
			conn.setReadTimeout(TIME_OUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(xml.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return netError();
			}
			content = new String(StreamTool.read(conn.getInputStream()), "UTF-8");
			Global.debug("response " + requestBean.getRequestKey() + ": " + content);
		} catch (SocketTimeoutException e) {
			ResponseBean bean = new ResponseBean();
			bean.setTimeOut(true);
			return bean;
		} catch (Exception e) {
			Global.error(e);
			return netError();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		ResponseBean bean = requestBean.getParser().parser(content);
		if (bean == null) {
			bean = new ResponseBean();
			bean.setParserError(true);
		}
		return bean;
	}

	private static ResponseBean netError() {
		ResponseBean bean = new ResponseBean();
		bean.setNetError(true);
		return bean;
	}
}
