package com.valvalio.ech.jfmall.ipu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jsbridge.client.WebChromePluginDispatchClient;

import com.valvalio.ech.jfmall.entity.ActionBarTitle;
import com.valvalio.ech.jfmall.ipu.core.CookieStore;
import com.valvalio.ech.jfmall.ipu.core.FlipperLayout;
import com.valvalio.ech.jfmall.ipu.core.HostPlugin;
import com.valvalio.ech.jfmall.ipu.core.LayoutHelper;
import com.valvalio.ech.jfmall.ipu.core.StoragePaths;
import com.valvalio.ech.jfmall.ipu.core.WebConfig;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.NumberUtil;
import com.valvalio.ech.jfmall.utils.ThreadPoolManager;
import com.valvalio.ech.jfmall.view.widget.DisTouchLayout;
import com.valvalio.ech.jfmall.view.widget.JFMallProgressBar;
import com.valvalio.ech.jfmall.view.widget.SeekArcView;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.Set;

/**
 * Base for hybrid pages: a title bar above either a FlipperLayout of HybridWebViews or a single
 * HybridWebView, with a loading overlay on top. useFlipper is read during onCreate, so a subclass
 * must set it in a field initializer to change the mode.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Holds the most recently created instance and is shared by every subclass.
	 */
	protected static Activity currentActivity;

	protected final String tag = getClass().getSimpleName();

	protected ViewGroup rootLayout;
	protected HybridWebView singleWebView;
	protected FlipperLayout flipperLayout;
	protected WebViewClient webViewClient;
	protected WebChromeClient webChromeClient;

	protected DisTouchLayout loadingLayout;
	protected RelativeLayout downloadLayout;
	protected SeekArcView seekArcView;
	protected TextView seekTextView;
	protected JFMallProgressBar progressBar;

	protected boolean isReady = false;

	protected boolean useFlipper = true;

	protected String currentTitle;

	/**
	 * Shared by all instances. Any onDestroy clears it and any onCreate sets it again.
	 */
	public static boolean isAlive = true;

	/**
	 * 1 is the value of Window.FEATURE_NO_TITLE, so the system title bar gives way to the inflated
	 * jfmall_title layout.
	 */
	private static final int FEATURE_FLAG_ON = 1;
	private static final int FEATURE_FLAG_OFF = 0;

	/**
	 * Null until createRootLayout runs. The head is the current page's parameters.
	 */
	private Deque<Map<String, Object>> openPageParams = null;

	protected Deque<ActionBarTitle> titleStack;
	private LayoutInflater layoutInflater;

	Handler uiHandler = new UiHandler(this);
	Runnable hideProgressTask = new HideProgressTask(this);

	/**
	 * For example, 45 of 180 gives a ratio of 0.25, which is passed through folatFormat with 2 and
	 * shown as "25%". The spinner is swapped for the arc view.
	 */
	private void updateDownloadProgress(int progress, int total) {
		int percent = (int) (NumberUtil.folatFormat((float) progress * 1.0f
				/ (float) total * 1.0f, 2) * 100.0f);
		seekTextView.setText(new StringBuilder(String.valueOf(percent))
				.append("%").toString());
		seekArcView.updateProgress(progress, total);
		progressBar.setVisibility(View.GONE);
		downloadLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Merges the pairs into the shared map, where a repeated key overwrites its old value. It then
	 * rebuilds jfCookieString from every stored entry, including those from earlier calls.
	 */
	private void saveCookies(String cookieString) {
		String cookies[] = cookieString.split(";");
		for (String cookie : cookies) {
			String cookieKey = "";
			String cookieValue = "";
			String item[] = cookie.split("=", 2);
			cookieKey = item[0].trim();
			if (item.length > 1) {
				cookieValue = item[1].trim();
			}
			CookieStore.cookieMap.put(cookieKey, cookieValue);
		}
		if (!CookieStore.cookieMap.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			Set<String> keySet = CookieStore.cookieMap.keySet();
			for (String key : keySet) {
				String value = CookieStore.cookieMap.get(key);
				sb.append(key).append("=").append(value).append(";");
			}
			CookieStore.jfCookieString = sb.toString();
		}
	}

	/**
	 * Must run after setContentView, because findViewById only searches the installed hierarchy.
	 */
	private void bindViews() {
		downloadLayout = (RelativeLayout) findViewById(GeneralUtil
				.findID("download_layout"));
		seekArcView = (SeekArcView) findViewById(GeneralUtil.findID("seekview"));
		seekTextView = (TextView) findViewById(GeneralUtil
				.findID("seekview_text"));
		progressBar = (JFMallProgressBar) findViewById(GeneralUtil
				.findID("progress_view"));
	}

	/**
	 * Uses layoutInflater, so onCreate must assign it first.
	 */
	protected ViewGroup createRootLayout() {
		rootLayout = new RelativeLayout(this);
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		View contentView = createContentView();

		// This cast relies on createContentView having built the matching type for the same
		// useFlipper value.
		if (useFlipper) {
			flipperLayout = (FlipperLayout) contentView;
			flipperLayout.setBackgroundColor(Color.WHITE);
			HybridWebView webView = new HybridWebView(this);
			webView.setLayoutParams(LayoutHelper
					.getFillParams(LinearLayout.LayoutParams.class));
			flipperLayout.addView(webView);
			flipperLayout.setCurrView(webView);
		} else {
			singleWebView = (HybridWebView) contentView;
		}

		titleStack = new ArrayDeque<ActionBarTitle>();
		openPageParams = new ArrayDeque<Map<String, Object>>();

		View titleLayout = LayoutInflater.from(this).inflate(
				GeneralUtil.findLayoutID("jfmall_title"), null);
		titleLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		rootLayout.addView(titleLayout);
		// 201606 is the anchor for the BELOW rule that follows. Both values must change together.
		titleLayout.setId(201606);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.BELOW, 201606);
		contentView.setLayoutParams(lp);
		rootLayout.addView(contentView);

		// Shares lp, so the overlay covers only the content area under the title. It is added last
		// so it draws above the content.
		loadingLayout = (DisTouchLayout) layoutInflater.inflate(GeneralUtil
				.findLayoutID("jfmall_loadfile_progress_layout"), null);
		loadingLayout.setLayoutParams(lp);
		rootLayout.addView(loadingLayout);
		loadingLayout.setVisibility(View.GONE);

		return rootLayout;

	}

	/**
	 * Android requires requestFeature before any content is set, so this must precede
	 * setContentView.
	 */
	protected void setupWindow(Window window) {
		window.requestFeature(FEATURE_FLAG_ON);
		window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	protected View createContentView() {
		View view = null;
		if (useFlipper) {
			view = new FlipperLayout(this);
			FlipperLayout flipperLayout = (FlipperLayout) view;
			flipperLayout.setLayoutParams(LayoutHelper
					.getFillParams(LinearLayout.LayoutParams.class));
			flipperLayout.setAnimation(GeneralUtil
					.findAnimID("jfmall_push_left_in"), GeneralUtil
					.findAnimID("jfmall_push_left_out"));
			flipperLayout.setBackAnimation(GeneralUtil
					.findAnimID("jfmall_push_right_in"), GeneralUtil
					.findAnimID("jfmall_push_right_out"));
		} else {
			view = new HybridWebView(this);
			HybridWebView webView = (HybridWebView) view;
			webView.setLayoutParams(LayoutHelper
					.getFillParams(LinearLayout.LayoutParams.class));
		}
		return view;
	}

	protected void initStoragePath() {
		String sdcardAppPath = StoragePaths.getSdcardAppPath(this);
		ApiUrls.initBasePath(new StringBuilder(String.valueOf(sdcardAppPath))
				.append("/").toString());
	}

	/**
	 * ArrayDeque rejects null, so a null map throws NullPointerException.
	 */
	public void cacheOpenPageParam(Map<String, Object> openParams) {
		openPageParams.push(openParams);
	}

	protected abstract void onResourcesReady();

	public void downloadResource() {
		ThreadPoolManager.getInstance().getThreadPool().execute(
				new ResourceDownloadTask(this));
	}

	/**
	 * Throws NoSuchElementException when no title has been pushed.
	 */
	public ActionBarTitle getActionBarTitle() {
		return titleStack.getFirst();
	}

	public HybridWebView getCurrentWebView() {
		if (useFlipper) {
			return (HybridWebView) flipperLayout.getCurrView();
		} else {
			return singleWebView;
		}
	}

	public FlipperLayout getFlipperLayout() {
		return flipperLayout;
	}

	/**
	 * Throws NoSuchElementException when nothing has been cached.
	 */
	public Map<String, Object> getOpenPageParam() {
		return openPageParams.getFirst();
	}

	public Deque<ActionBarTitle> getTitleStack() {
		return this.titleStack;
	}

	/**
	 * Order matters: layoutInflater before the root layout, the window feature before
	 * setContentView, views bound after it, and both clients created before setWebViewStyle
	 * installs them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		layoutInflater = getLayoutInflater();
		setupWindow(getWindow());
		rootLayout = createRootLayout();
		super.setContentView(rootLayout);
		bindViews();
		isAlive = true;
		webViewClient = new PageViewClient(this);
		webChromeClient = new WebChromePluginDispatchClient(
				"HostApp", HostPlugin.class);
		setWebViewStyle(getCurrentWebView());
		initStoragePath();
		if (!WebConfig.CHECK_SUCCESS) {
			this.downloadResource();
		} else {
			// An exception from onResourcesReady is printed and does not stop creation.
			try {
				onResourcesReady();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		isAlive = false;
		super.onDestroy();
		// Every flipper child is cast to HybridWebView, so the flipper must hold nothing else.
		if (useFlipper) {
			int size = flipperLayout.getChildCount();
			for (int i = 0; i < size; i++) {
				HybridWebView webView = (HybridWebView) flipperLayout
						.getChildAt(i);
				webView.removeAllViews();
				webView.destroy();
			}
		} else {
			singleWebView.removeAllViews();
			singleWebView.destroy();
		}
	}

	/**
	 * Always keeps at least one entry. For example, a stack of 3 with hisCount 5 pops 2. Zero or a
	 * negative count pops nothing. An empty title leaves the shown text unchanged.
	 */
	public void popPageTitle(int hisCount) {
		int realCount = hisCount;
		while (realCount-- > 0 && titleStack.size() > 1) {
			titleStack.pop();
		}
		ActionBarTitle actionTitle = titleStack.getFirst();
		// 设置标题文字
		TextView titleTextView = (TextView) findViewById(GeneralUtil
				.findID("titleText"));
		String titleText = actionTitle.getPageTitle();
		if (titleText != null && titleText.length() > 0) {
			titleTextView.setText(titleText);
			this.currentTitle = titleText;
		}
		// 设置标题右边按钮
		Button rightButton = (Button) findViewById(GeneralUtil
				.findID("titleRightButton"));
		String rightBtnText = actionTitle.getRightBtnText();
		if (rightBtnText != null && rightBtnText.length() > 0) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightBtnText);
		} else {
			rightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Same rule as popPageTitle: at least one entry always remains.
	 */
	public void removeOpenPageParam(int hisCount) {
		int realCount = hisCount;
		while (realCount-- > 0 && openPageParams.size() > 1) {
			openPageParams.pop();
		}
	}

	/**
	 * Pushes the entry even when its title is empty. The right button is left as it is.
	 */
	public void setPageTitle(ActionBarTitle actionBarTitle) {
		// 设置标题文字
		TextView titleTextView = (TextView) findViewById(GeneralUtil
				.findID("titleText"));
		String titleText = actionBarTitle.getPageTitle();
		if (titleText != null && titleText.length() > 0) {
			titleTextView.setText(titleText);
			this.currentTitle = titleText;
		}
		// 标题放入到栈
		titleStack.push(actionBarTitle);
	}

	/**
	 * With addToStack false, only the shown text changes.
	 */
	public void setPageTitle(ActionBarTitle actionBarTitle, boolean addToStack) {
		// 设置标题文字
		TextView titleTextView = (TextView) findViewById(GeneralUtil
				.findID("titleText"));
		String titleText = actionBarTitle.getPageTitle();
		if (titleText != null && titleText.length() > 0) {
			titleTextView.setText(titleText);
			this.currentTitle = titleText;
		}
		// 标题放入到栈
		if (addToStack) {
			titleStack.push(actionBarTitle);
		}
	}

	/**
	 * Installs the current webViewClient and webChromeClient fields, so they must be set first. A
	 * null view is ignored.
	 */
	public void setWebViewStyle(WebView webView) {
		if (webView != null) {
			webView.setWebChromeClient(webChromeClient);
			// 0 is fully transparent, letting the layout's background show through.
			webView.setBackgroundColor(0);
			webView.setInitialScale(100);
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			webView.requestFocusFromTouch();
			webView.setFocusableInTouchMode(true);
			webView.setWebViewClient(webViewClient);
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setDatabasePath(this.getDir("database",
					Context.MODE_PRIVATE).getPath());
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setDomStorageEnabled(true);
			webSettings.setSavePassword(false);
			webSettings.setSaveFormData(false);
			webSettings.setGeolocationEnabled(false);
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
	}

	/**
	 * Hiding is delegated to hideProgressTask through uiHandler instead of changing visibility
	 * here.
	 */
	public void showProgress(boolean show) {
		if (show) {
			downloadLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.VISIBLE);
		} else {
			uiHandler.postDelayed(hideProgressTask, 200L);
		}
	}

}
