/*
 * Hosts web pages in an activity: it reads the target path and title from the launching intent,
 * registers itself on the activity stack and wires the title-bar buttons to page scripts. When
 * resources are ready, onResourcesReady picks the page and posts loadPageUrl to the UI thread,
 * through ShowViewRunnable for the page stack view or LoadPageRunnable for the single web view.
 * loadPageUrl shows an error page when offline. Otherwise it re-encodes query values, caches them
 * for page scripts, records the open-page parameters and loads either a remote url, signed with
 * session data when logged in, or a local path. After the login window closes, onDismiss reopens
 * the recorded page or reloads the current one.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.valvalio.ech.jfmall.ipu.entity.ActionBarTitle;
import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.ActivityUtil;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.ipu.util.DesUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.HttpRequestHelper;
import com.valvalio.ech.jfmall.ipu.util.NetworkMonitor;
import com.valvalio.ech.jfmall.ipu.util.RsaEncryptor;
import com.valvalio.ech.jfmall.ipu.util.SessionHolder;
import com.valvalio.ech.jfmall.ipu.util.WebViewJsBridge;
import com.valvalio.ech.jfmall.ipu.view.CachedWebView;
import com.valvalio.ech.jfmall.ipu.view.PageStackView;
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

public class IpuRootActivity extends BaseActivity implements ICallBack,
		OnLoginWindowDismissListener, OnProgressCancelCallBack,
		SDKDialogClickListener {
	/**
	 * Page path or url to open; set from the intent's urlStr extra and replaced on new intents;
	 * when null, the test template is opened.
	 */
	private String urlStr;
	public Map<String, Object> passMap;

	/**
	 * Routes this activity's message dialogs through the SDK's showDialog instead of a plain
	 * AlertDialog.
	 */
	@Override
	protected MessageDialogShower createDialogHelper() {
		return new ModuleDialogShower(this);
	}

	public void setUrlStr(String urlStr) {
		this.urlStr = urlStr;
	}

	/**
	 * When logged in and the url points to the host of the base url, appends
	 * the RSA-encrypted key and the encrypted session parameters to the url.
	 */
	private String buildSignedUrl(Context context, String url)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		// Session id, phone number and token are added only for urls on the base host, so they are
		// not appended to urls of other hosts.
		if (ModuleInterface.getInstance().isLogin(context) && isBaseHost(url)) {
			JSONObject object = new JSONObject();
			object.put("jsessionId", SessionHolder.getInstance().sessionid);
			object.put("userMobile",
					ModuleInterface.getInstance().getPhoneNumber(this));
			object.put("token", ModuleInterface.getInstance().getToken(this));
			// A fresh DesUtil key encrypts the JSON parameters, and that key is itself encrypted
			// with the embedded RSA public key, so both travel in the url.
			byte[] key = DesUtil.getKey();
			String decryptString = HttpRequestHelper.encryptParams(object, key);
			String keyStringEncrypted = RsaEncryptor
					.encrypt(
							key,
							"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeFIcaW0XStt3hWDTn3+K8B4a7EfWSGQq8SixmMf3S3HRzR3R9I8QEVAp1GkrZ7AimlufUqnYXWoQcdKVpwOpumvwsNUBVOO552VySv6pT601rcWXX12jODkdU5drQ+QjBqU/LB6kWg1E7P8IB+0k+X6rQGuXE59BHEsmGk94peQIDAQAB");
			// paramSeparator is evaluated again for the second pair; the first pair already added
			// a query, so it yields '&', e.g. 'h/p?channel=3' gains '&key=...&decryptString=...'.
			// Both values are URL-encoded so reserved characters cannot split the query.
			url = url + paramSeparator(url) + "key="
					+ URLEncoder.encode(keyStringEncrypted)
					+ paramSeparator(url) + "decryptString="
					+ URLEncoder.encode(decryptString);
		}
		return url;
	}

	/**
	 * Returns '&' when the url already has a query and '?' otherwise, e.g. 'a?x=1' gives '&' and
	 * 'a' gives '?'.
	 */
	private static String paramSeparator(String url) {
		return url.contains("?") ? "&" : "?";
	}

	/**
	 * True only when both urls are non-null and their hosts match ignoring case; a base url with
	 * no parsable host, such as a bare host name without scheme, is compared as a whole string.
	 */
	private static boolean isBaseHost(String url) {
		String base = ResourceManager.getBaseUrl();
		if (base == null || url == null) {
			return false;
		}
		String baseHost = Uri.parse(base).getHost();
		if (baseHost == null) {
			baseHost = base;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(baseHost);
	}

	/**
	 * View work is posted through runOnUiThread, so it runs on the UI thread whichever thread
	 * calls this.
	 */
	@Override
	protected void onResourcesReady() {
		String pagePath = "";
		if (urlStr == null) {
			pagePath = "template/test.html";
		} else {
			pagePath = urlStr;
		}
		if (useFlipper) {
			CachedWebView cachedWebView = (CachedWebView) this
					.getFlipperLayout().getCurrView();
			cachedWebView.setTag(pagePath);
			this.runOnUiThread(new ShowViewRunnable(this, pagePath,
					cachedWebView));
		} else {
			this.runOnUiThread(new LoadPageRunnable(this, pagePath));
		}
	}

	/**
	 * Both runnables call this and only print the checked exceptions it throws.
	 */
	void loadPageUrl(CachedWebView view, String url) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		// Offline: the configured error_page is loaded if its file exists, else the bundled
		// mError.html asset; nothing is recorded or cached in this branch.
		if (!NetworkMonitor.getInstance(view.getContext()).isNetworkAvailable()) {
			String page = AppConfig.getInstance().get("error_page");
			try {
				if (!view.isFileExists(view.getFilePath(page))) {
					view.loadUrl("file:///android_asset/mError.html");
					return;
				} else {
					view.loadPath(page);
				}
			} catch (Exception e) {
				Log.e(className, "showUrl", e);
				e.printStackTrace();
			}
		} else {
			if (url.indexOf("?") != -1) {
				// Re-encode the query values and cache them for the page scripts
				JSONObject aOParam = new JSONObject();
				String param = url
						.substring(url.indexOf("?") + 1, url.length());
				String[] params = param.split("&");
				String urlParam = "";
				// A pair without "=" is kept as a bare key with an empty cached value. For example,
				// "p?a=1 2&b=x" becomes "p?a=1+2&b=x" and is cached as {'a':'1+2','b':'x'}.
				for (int i = 0; i < params.length; i++) {
					int eq = params[i].indexOf("=");
					String key = eq == -1 ? params[i] : params[i].substring(0, eq);
					String value = eq == -1 ? "" : URLEncoder.encode(params[i].substring(
							eq + 1, params[i].length()));
					urlParam = urlParam + key + (eq == -1 ? "" : "=" + value);
					if (i != params.length - 1) {
						urlParam = urlParam + "&";
					}
					aOParam.put(key, value);
				}
				// Everything after the first '?' is treated as query and replaced by the rebuilt
				// one.
				url = url.substring(0, url.indexOf("?")) + "?" + urlParam;
				JSONObject cachedParams = new JSONObject();
				cachedParams.put("URL_ALL_PARAM", aOParam.toString()
						.replaceAll("\"", "'"));
				WebViewJsBridge.cacheParams(cachedParams);
			}
			Map<String, Object> record = new HashMap<String, Object>();
			// Any url containing 'http' anywhere counts as remote; isInter is 0 when it contains
			// the base url and -1 otherwise, while local paths get 1.
			if (url.contains("http") || url.contains("https")) {
				int isInter = url.contains(ResourceManager.getBaseUrl()) ? 0
						: -1;
				CachedWebView.synJFCookies(this, url);
				String url2open = url + paramSeparator(url) + "channel" + "="
						+ "3";
				// The record keeps this.urlStr, not the re-encoded url, with null params;
				// onDismiss casts isInter to Integer and isEncrpty to Boolean from a map with
				// these keys.
				record.put("pagePath", this.urlStr);
				record.put("params", null);
				record.put("title", currentTitle);
				record.put("isInter", isInter);
				record.put("isEncrpty", false);
				record.put("isNative", true);
				record.put("channel", "3");
				cacheOpenPageParam(record);
				view.loadUrl(buildSignedUrl(this, url2open));
			} else {
				record.put("pagePath", this.urlStr);
				record.put("params", null);
				record.put("title", currentTitle);
				// Local paths are recorded with isInter 1 and loaded through loadPath without
				// signing.
				record.put("isInter", 1);
				record.put("isEncrpty", false);
				record.put("isNative", true);
				record.put("channel", "3");
				cacheOpenPageParam(record);
				view.loadPath(url);
			}
		}
	}

	/**
	 * Required by ICallBack; no SDK response is acted on.
	 */
	@Override
	public void onCallback(ResponseBean paramResponseBean, int paramInt) {
	}

	@Override
	public void onCancel() {
	}

	public Button button;

	/**
	 * Extras are read before super.onCreate, so urlStr and currentTitle are set before any
	 * base-class setup runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent aIntent = this.getIntent();
		if (aIntent != null) {
			this.urlStr = aIntent.getStringExtra("urlStr");
			this.currentTitle = aIntent.getStringExtra("pageTitle");
		}
		super.onCreate(savedInstanceState);
		ActivityUtil.getInstance().activity_stack.add(new Record("jfmall_IpuRoot", this));
		ActionBarTitle aBarTitle = new ActionBarTitle();
		aBarTitle.setPageTitle(currentTitle);
		setPageTitle(aBarTitle);
		// The button field ends up holding the right button; the left one keeps only its listener.
		button = (Button) findViewById(GeneralUtil
				.findID("titleLeftButton"));
		button.setOnClickListener(new LeftButtonClickListener(this));
		button = (Button) findViewById(GeneralUtil
				.findID("titleRightButton"));
		button.setOnClickListener(new RightButtonClickListener(this));
	}

	/**
	 * After the SDK login window closes, a logged-in user gets the recorded page reopened in the
	 * current view or, with no record, a reload; otherwise nothing happens.
	 */
	@Override
	public void onDismiss() {
		boolean flag = ModuleInterface.getInstance().isLogin(this);
		if (flag) {
			CachedWebView cachedWebView = (CachedWebView) this
					.getFlipperLayout().getCurrView();
			((BaseActivity) cachedWebView.getContext()).getFlipperLayout();
			Map<String, Object> passMap = getOpenPageParam();
			if (passMap != null) {
				WebViewJsBridge.openPage(cachedWebView,
						(String) passMap.get("pagePath"),
						(JSONObject) passMap.get("params"),
						(String) passMap.get("title"),
						(Integer) passMap.get("isInter"),
						(Boolean) passMap.get("isEncrpty"));
			} else {
				cachedWebView.reload();
			}
		}
	}

	/**
	 * Only the fields change here; the page shown is not reloaded.
	 */
	@Override
	protected void onNewIntent(Intent aIntent) {
		super.onNewIntent(aIntent);
		this.urlStr = aIntent == null ? this.urlStr : aIntent
				.getStringExtra("urlStr");
		this.currentTitle = aIntent == null ? this.urlStr : aIntent
				.getStringExtra("pageTitle");
	}

	/**
	 * Ignored while handled is set, which ResourceLoadRunnable does during resource loading.
	 * Otherwise back steps through the page stack or web history first, and leaves the activity
	 * only when neither can go back.
	 */
	@Override
	public void onBackPressed() {
		if (!handled) {
			if (useFlipper) {
				showProgress(false);
				PageStackView flipper = this.getFlipperLayout();
				if (flipper != null && flipper.isCanBack()) {
					flipper.back();
					return;
				}
			} else {
				if (singleWebView != null && singleWebView.canGoBack()) {
					singleWebView.goBack();
					return;
				}
			}
			super.onBackPressed();
		}
	}

	@Override
	public void leftButtonClick(String str) {
	}

	/**
	 * A 'noLogin' click from the page opens the SDK login window, with this activity passed as its
	 * listener.
	 */
	@Override
	public void rightButtonClick(String str) {
		if ("noLogin".equals(str)) {
			ModuleInterface.getInstance().showLoginWindow(this,
					this.getWindow().getDecorView(), this);
		}
	}

}
