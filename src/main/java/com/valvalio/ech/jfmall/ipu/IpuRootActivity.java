/*
 * Hosts one hybrid web page named by the "urlStr" and "pageTitle" intent extras, in either the
 * current view of a flipper layout or a single web view. loadPage rewrites the query string and
 * appends channel=3. It records the open-page parameters with cacheOpenPageParam and, for
 * addresses under the API base URL, appends encrypted login data through buildEncryptedUrl. A
 * "noLogin" right-button click opens the SDK login window with this activity as dismiss listener.
 * onDismiss then reopens the page from getOpenPageParam, or reloads the web view when that returns
 * null.
 */
package com.valvalio.ech.jfmall.ipu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.valvalio.ech.jfmall.entity.ActionBarTitle;
import com.valvalio.ech.jfmall.entity.Record;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.ipu.core.CookieStore;
import com.valvalio.ech.jfmall.ipu.core.ConfigStore;
import com.valvalio.ech.jfmall.ipu.core.FlipperLayout;
import com.valvalio.ech.jfmall.ipu.core.HostPlugin;
import com.valvalio.ech.jfmall.ipu.core.KeyHolder;
import com.valvalio.ech.jfmall.ipu.core.RsaEncryptor;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class IpuRootActivity extends BaseActivity implements ICallBack, OnLoginWindowDismissListener, OnProgressCancelCallBack, SDKDialogClickListener {
	/**
	 * Null makes onResourcesReady fall back to template/test.html; loadPage stores this raw value,
	 * not the rewritten URL, as pagePath.
	 */
	private String urlStr;
	private UserModel userModel;
	public Map<String, Object> passMap;
	public Button button;

	private String buildEncryptedUrl(Context context, String url) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (ModuleInterface.getInstance().isLogin(context)) {
			JSONObject keyParam = new JSONObject();
			keyParam.put("jsessionId", GlobalUtil.getInstance(context).sessionid);
			keyParam.put("userMobile", ModuleInterface.getInstance().getPhoneNumber(this));
			keyParam.put("token", ModuleInterface.getInstance().getToken(this));
			byte[] aesKey = KeyHolder.getKey();
			String encryptString = CookieStore.encryptParams(keyParam, aesKey);
			String encryptUrlStr = URLEncoder.encode(encryptString);
			String rsaEncryptionKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeFIcaW0XStt3hWDTn3+K8B4a7EfWSGQq8SixmMf3S3HRzR3R9I8QEVAp1GkrZ7AimlufUqnYXWoQcdKVpwOpumvwsNUBVOO552VySv6pT601rcWXX12jODkdU5drQ+QjBqU/LB6kWg1E7P8IB+0k+X6rQGuXE59BHEsmGk94peQIDAQAB";
			String encryptKey = URLEncoder.encode(RsaEncryptor.encrypt(aesKey, rsaEncryptionKey)); // RSA加密AES密钥
			url = url + saveCookies(url) + "key=" + encryptKey+saveCookies(url)+"decryptString="+encryptUrlStr;
		}
		return url;
	}
	
	@Override
	public void onCancel() {

	}

	@Override
	public void onDismiss() {
		// A dismissal without login leaves the page untouched.
		if (ModuleInterface.getInstance().isLogin(this)) {

			HybridWebView webview = (HybridWebView) getFlipperLayout().getCurrView();

			((BaseActivity)(webview.getContext())).getFlipperLayout();

			// The map carries the keys loadPage writes (pagePath, params, title, isInter,
			// isEncrpty); when it is null the current web view is simply reloaded.
			Map<String, Object> openPageParamMap = getOpenPageParam();
			if (openPageParamMap != null) {
				String pagePath = (String) openPageParamMap.get("pagePath");
				JSONObject params = (JSONObject) openPageParamMap.get("params");
				String title = (String) openPageParamMap.get("title");
				Integer isInter = (Integer) openPageParamMap.get("isInter");
				Boolean isEncary = (Boolean) openPageParamMap.get("isEncrpty");
				HostPlugin.openPage(webview, pagePath, params, title, isInter, isEncary);
			} else {
				webview.reload();
			}
		}
	}

	@Override
	public void onCallback(ResponseBean arg0, int arg1) {

	}

	@Override
	protected void onResourcesReady() {
		String url = (urlStr == null ? "template/test.html" : urlStr);
		if (this.useFlipper) {
			HybridWebView wv = (HybridWebView) this.getFlipperLayout().getCurrView();
			wv.setTag(url);
			this.runOnUiThread(new FlipperPageRunnable(this, url, wv));
		} else {
			runOnUiThread(new SinglePageRunnable(this, url));
		}
	}

	@Override
	public void leftButtonClick(String title) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Because the extras are read first, urlStr and currentTitle already hold them while
		// super.onCreate runs.
		Intent it = getIntent();
		if (it != null) {
			urlStr = it.getStringExtra("urlStr");
			currentTitle = it.getStringExtra("pageTitle");
		}
		super.onCreate(savedInstanceState);
		GlobalUtil.getInstance(this).activity_stack.add(new Record("jfmall_IpuRoot", this));
		ActionBarTitle titleBarInfo = new ActionBarTitle();

		titleBarInfo.setPageTitle(currentTitle);
		this.setPageTitle(titleBarInfo);
		userModel = new UserModel();
		// The button field is reused, so after onCreate it holds the right title button.
		button = (Button) findViewById(GeneralUtil.findID("titleLeftButton"));
		button.setOnClickListener(new LeftButtonClickListener(this));
		button = (Button) findViewById(GeneralUtil.findID("titleRightButton"));
		button.setOnClickListener(new RightButtonClickListener(this));
	}

	/**
	 * Picks the separator for one more query parameter: "a.html" gives "?", "a.html?x=1" gives
	 * "&".
	 */
	private static String saveCookies(String url) {
		return url.contains("?") ? "&" : "?";
	}

	@Override
	public void onBackPressed() {

		// Back is handled only while isReady is false: the flipper steps back, or the single web
		// view goes back in its history, and the default back runs when neither can.
		if (!isReady){
			if(this.useFlipper){
				this.showProgress(false);
				FlipperLayout flipper = this.getFlipperLayout();
				if (flipper != null && flipper.isCanBack()) {
					flipper.back();
					return;
				}
			}else{
				if(singleWebView != null && singleWebView.canGoBack()){
					singleWebView.goBack();
					return;
				}
			}
			super.onBackPressed();
		}
	}

	private void loadPage(HybridWebView wv, String url) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		// When offline, the configured error_page loads if its file exists, otherwise the bundled
		// mError.html asset; exceptions are printed and swallowed.
		if (!GlobalUtil.isNetworkAvailable(wv.getContext())) {
			String errorPage = ConfigStore.getInstance().get("error_page");			
			try {
				if (!wv.isFileExists(wv.getFilePath(errorPage))) {
					wv.loadUrl("file:///android_asset/mError.html");
				} else
					wv.loadPath(errorPage);
			} catch (Exception exception) {				
				exception.printStackTrace();
			}

		} else {
			// Every query value is URL-encoded again and cached as JSON. For "a.html?x=1 2&flag",
			// "flag" gets an "=" and an empty value, so url becomes "a.html?x=1+2&flag=".
			// URL_ALL_PARAM then holds those pairs as JSON text, with double quotes turned into
			// single quotes.
			if (url.indexOf("?") != -1) {
				JSONObject urlParam = new JSONObject();
				String urlAllParam = "";
				String params = url.substring(url.indexOf("?") + 1, url.length());
				String[] paramArray = params.split("&");
				for (int paramIndex = 0; paramIndex < paramArray.length; paramIndex++) {
					String param = paramArray[paramIndex].contains("=") ? paramArray[paramIndex] : paramArray[paramIndex] + "=";
					String key = param.substring(0, param.indexOf("="));
					String value = param.substring(param.indexOf("=") + 1, param.length());
					urlAllParam += key + "=" + URLEncoder.encode(value);
					if (paramIndex != paramArray.length - 1) {
						urlAllParam += "&";
					}
					urlParam.put(key, URLEncoder.encode(value));
				}
				url = url.substring(0, url.indexOf("?")) + "?" + urlAllParam;
				JSONObject allParams = new JSONObject();
				allParams.put("URL_ALL_PARAM", urlParam.toString().replaceAll("\"", "'"));
				HostPlugin.cacheParams(allParams);
			}

			Map<String, Object> map = new HashMap<String, Object>();
			// Any url containing "http" is loaded as a web address; anything else is a local path
			// for loadPath.
			if (url.contains("http") || url.contains("https")) {
				int isInter = -1;
				// isInter is 0 when url contains the API base URL and -1 for other sites; local
				// paths get 1.
				if (url.contains(ApiUrls.getBaseUrl())) {
					isInter = 0;
				} else {
					isInter = -1;
				}

				HybridWebView.synJFCookies(this, url);
				url = url + saveCookies(url) + "channel" + "=" + "3";
				map.put("pagePath", urlStr);
				map.put("params", null);
				map.put("title", currentTitle);
				map.put("isInter", isInter);
				map.put("isEncrpty", false);
				map.put("isNative", true);
				map.put("channel", "3");
				cacheOpenPageParam(map);
				// Encryption requires url to start with the base URL, which is stricter than the
				// contains test that set isInter.
				if (url.startsWith(ApiUrls.getBaseUrl())) {
					url = buildEncryptedUrl(this, url);
				}
				wv.loadUrl(url);
			} else {
				map.put("pagePath", urlStr);
				map.put("params", null);
				map.put("title", currentTitle);
				map.put("isInter", 1);
				map.put("isEncrpty", false);
				map.put("isNative", true);
				map.put("channel", "3");
				cacheOpenPageParam(map);
				wv.loadPath(url);
			}
		}
	}
	@Override
	public void rightButtonClick(String title) {
		// This activity is the dismiss listener, so onDismiss runs when the login window closes.
		if ("noLogin".equals(title)) {
			ModuleInterface.getInstance().showLoginWindow(this, this.getWindow().getDecorView(), this);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		urlStr = intent == null ? urlStr : intent.getStringExtra("urlStr");
		currentTitle = intent == null ? urlStr : intent.getStringExtra("pageTitle");
	}
	
	/**
	 * Only stores the address and reloads nothing; it takes effect the next time onResourcesReady
	 * runs.
	 */
	public void setUrlStr(String str) {
		this.urlStr = str;
	}
}
