/*
 * Builds an activity whose content is a title bar above a web container, plus a hidden overlay for
 * loading and download progress. The web container is either a stack of cached web views with push
 * and back animations or a single web view. onCreate sets up the window, installs the root layout,
 * binds the progress views, creates both clients and configures the current web view. It then
 * either starts a background resource download or calls onResourcesReady at once, depending on a
 * global check flag. Page titles and open-page parameters are kept as stacks that are pushed as
 * pages open, and the pop methods never remove the last entry.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import com.valvalio.ech.jfmall.ipu.entity.ActionBarTitle;
import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.HttpRequestHelper;
import com.valvalio.ech.jfmall.ipu.util.LayoutParamsUtil;
import com.valvalio.ech.jfmall.ipu.util.MathUtil;
import com.valvalio.ech.jfmall.ipu.util.SdcardUtil;
import com.valvalio.ech.jfmall.ipu.util.ThreadPoolManager;
import com.valvalio.ech.jfmall.ipu.util.WebViewJsBridge;
import com.valvalio.ech.jfmall.ipu.view.CachedWebView;
import com.valvalio.ech.jfmall.ipu.view.DisTouchLayout;
import com.valvalio.ech.jfmall.ipu.view.JFMallProgressBar;
import com.valvalio.ech.jfmall.ipu.view.PageStackView;
import com.valvalio.ech.jfmall.ipu.view.SeekArcView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jsbridge.client.WebChromePluginDispatchClient;

/**
 * @description activity的基类，提供对显示layout以及一些通用方法的抽象
 */
public abstract class BaseActivity extends Activity {

	/* flags for window setup */
	private static final int NO_TITLE_FEATURE = 1;
	private static final int DEFAULT_MODE = 0;

	/* activity status and reference */
	public static boolean isAlive = true;
	/**
	 * Set to the most recently created instance in onCreate and cleared in onDestroy only if it
	 * still points at the destroyed instance, so a newer instance keeps its reference.
	 */
	protected static Activity activity;

	protected ViewGroup rootLayout;
	/**
	 * Only one of these two is assigned, chosen by useFlipper when the root layout is built; the
	 * other stays null.
	 */
	protected CachedWebView singleWebView;
	protected PageStackView flipperLayout;

	protected WebViewClient webViewClient;
	protected WebChromeClient webChromeClient;

	protected final String className = getClass().getSimpleName();

	protected boolean handled = false;
	/**
	 * Read while onCreate builds the layout, so a subclass must settle it before then, for example
	 * in a field initializer; later changes would make the getters and onDestroy look at the
	 * unassigned container.
	 */
	protected boolean useFlipper = true;
	/**
	 * Holds the last non-empty title shown; a null or empty title leaves it unchanged.
	 */
	protected String currentTitle;

	/**
	 * Layout Params Stack.
	 */
	private Deque<Map<String, Object>> openPageParams = null;

	/**
	 * Webview title stack.
	 */
	protected Deque<ActionBarTitle> titleStack;

	/**
	 * Null until onCreate runs; while it is null, showMessageDialog falls back to a toast.
	 */
	protected MessageDialogShower dialogHelper = null;

	/* UI for progress and download */
	protected DisTouchLayout loadingLayout;
	/**
	 * These views are looked up by bindViews after the content is installed. updateProgress shows
	 * the arc and percent text, while showProgress(true) shows the plain bar instead.
	 */
	protected RelativeLayout downloadLayout;
	protected SeekArcView seekArcView;
	protected TextView progressText;
	protected JFMallProgressBar progressBar;

	/**
	 * Must be set before createRootLayout, which inflates the loading overlay with it; onCreate
	 * assigns it first.
	 */
	private LayoutInflater layoutInflater;

	Handler handler = new MessageHandler(this);

	Runnable hideProgressTask = new HideProgressRunnable(this);

	/**
	 * Puts the overlay in download mode and writes a whole-number percent. The fraction
	 * countUpdate/needCount goes through MathUtil.folatFormat with 2, is multiplied by 100 and
	 * then cast to int, so 3 of 8 starts from 0.375 before formatting.
	 */
	void updateProgress(int countUpdate, int needCount) {
		int update = (int) (MathUtil.folatFormat(1.0f * countUpdate / needCount * 1.0f, 2) * 100);
		progressText.setText(new StringBuilder(String.valueOf(update)).append("%").toString());
		this.seekArcView.updateProgress(countUpdate, needCount);

		progressBar.setVisibility(View.GONE);
		downloadLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Splits a raw cookie string on ';' and each pair on the first '=' only, so values containing
	 * '=' stay whole, and a pair with no '=' gets an empty value. Entries overwrite duplicate keys
	 * in the shared map, and the whole map is then re-joined in its own key order. For example,
	 * 'a=1; b=x=y' stores a→1 and b→x=y and yields 'a=1;b=x=y;'. originCookie must not be null.
	 */
	void saveCookies(String originCookie) {
		String[] cookiePairs = originCookie.split(";");
		for (String cookiePair : cookiePairs) {
			String segs[] = cookiePair.split("=", 2);
			String keyTemp = segs[0].trim();
			String valTemp = segs.length > 1 ? segs[1].trim() : "";
			HttpRequestHelper.cookieMap.put(keyTemp, valTemp);
		}
		if (!HttpRequestHelper.cookieMap.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			Set<String> keySet = HttpRequestHelper.cookieMap.keySet();
			for (String key : keySet) {
				String value = HttpRequestHelper.cookieMap.get(key);
				sb.append(key).append("=").append(value).append(";");
			}
			HttpRequestHelper.jfCookieString = sb.toString();
		}
	}

	/**
	 * Must run after the content is set, because findViewById only searches the installed
	 * hierarchy; the ids are resolved from resource names.
	 */
	private void bindViews() {
		downloadLayout = (RelativeLayout) findViewById(GeneralUtil.findID("download_layout"));
		seekArcView = (SeekArcView) findViewById(GeneralUtil.findID("seekview"));
		progressText = (TextView) findViewById(GeneralUtil.findID("seekview_text"));
		progressBar = (JFMallProgressBar) findViewById(GeneralUtil.findID("progress_view"));
	}

	/**
	 * Subclasses may override this to supply a different dialog shower.
	 */
	protected MessageDialogShower createDialogHelper() {
		return new DialogMessageShower(this);
	}

	/**
	 * @param window
	 *            setup window parameters
	 */
	protected void setupWindow(Window window) {
		// A window feature must be requested before content is set, which is why onCreate calls
		// this before setContentView.
		window.requestFeature(NO_TITLE_FEATURE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	/**
	 * @return create root layout
	 */
	protected ViewGroup createRootLayout() {
		// Stacks three children in a RelativeLayout: the title bar, the web container below it,
		// and the loading overlay. The overlay reuses the container's params so it covers the same
		// area, is added last so it draws on top, and starts hidden.
		rootLayout = new RelativeLayout(this);
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		View webLayout = createWebContainer();
		if (useFlipper) {
			flipperLayout = (PageStackView) webLayout;
			flipperLayout.setBackgroundColor(0xFFFFFFFF);
			// The flipper starts with one web view so getCurrentWebView has a view to return
			// before any page is pushed.
			CachedWebView initWebView = new CachedWebView(this);
			initWebView.setLayoutParams(LayoutParamsUtil.getFillParams(LinearLayout.LayoutParams.class));
			flipperLayout.addView(initWebView);
			flipperLayout.setCurrView(initWebView);
		} else {
			singleWebView = (CachedWebView) webLayout;
		}

		// Both stacks start empty, so getActionBarTitle and getOpenPageParam throw
		// NoSuchElementException until something is pushed.
		titleStack = new ArrayDeque<ActionBarTitle>();
		openPageParams = new ArrayDeque<Map<String, Object>>();

		View titleView = LayoutInflater.from(this).inflate(
				GeneralUtil.findLayoutID("jfmall_title"), null);
		titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		rootLayout.addView(titleView);
		// id of the title bar, the web container is placed below it
		titleView.setId(201606);

		RelativeLayout.LayoutParams rlLayout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rlLayout.addRule(RelativeLayout.BELOW, 201606);
		webLayout.setLayoutParams(rlLayout);
		rootLayout.addView(webLayout);

		loadingLayout = (DisTouchLayout) layoutInflater.inflate(
				GeneralUtil.findLayoutID("jfmall_loadfile_progress_layout"), null);
		loadingLayout.setLayoutParams(rlLayout);
		rootLayout.addView(loadingLayout);
		loadingLayout.setVisibility(View.GONE);
		return rootLayout;
	}

	/**
	 * @return web container: a PageStackView or a single CachedWebView
	 */
	protected View createWebContainer() {
		// The returned type follows useFlipper, and createRootLayout casts it back on the same
		// flag, so an override must keep that pairing.
		ViewGroup layout;
		if (useFlipper) {
			PageStackView flipperLayout = new PageStackView(this);
			layout = flipperLayout;
			flipperLayout.setLayoutParams(LayoutParamsUtil.getFillParams(LinearLayout.LayoutParams.class));

			int animInLeft = GeneralUtil.findAnimID("jfmall_push_left_in");
			int animOutLeft = GeneralUtil.findAnimID("jfmall_push_left_out");
			flipperLayout.setAnimation(animInLeft, animOutLeft);

			int animInRight = GeneralUtil.findAnimID("jfmall_push_right_in");
			int animOutRight = GeneralUtil.findAnimID("jfmall_push_right_out");
			flipperLayout.setBackAnimation(animInRight, animOutRight);
		} else {
			CachedWebView webView = new CachedWebView(this);
			layout = webView;
			webView.setLayoutParams(LayoutParamsUtil.getFillParams(LinearLayout.LayoutParams.class));
		}
		return layout;
	}

	public void cacheOpenPageParam(Map<String, Object> openPageParam) {
		// push adds at the head, which is where getOpenPageParam reads with getFirst.
		openPageParams.push(openPageParam);
	}

	@SuppressWarnings("deprecation")
	protected void initStoragePath() {
		// ResourceManager keeps only the first base path it is given, so later calls in the same
		// process have no effect.
		String basePath = SdcardUtil.getSdcardAppPath(this);
		ResourceManager.initBasePath(basePath + "/");
	}

	public void downloadResource() {
		// The loading work runs on a thread from the shared pool rather than on the main thread.
		ThreadPoolManager.getInstance().getThreadPool().execute(new ResourceLoadRunnable(this));
	}

	/**
	 * Callback when resources load complete
	 */
	protected abstract void onResourcesReady();

	public ActionBarTitle getActionBarTitle() {
		// Returns the head, which is the most recently pushed title, and throws when the stack is
		// empty.
		return titleStack.getFirst();
	}

	public CachedWebView getCurrentWebView() {
		// The flipper's children are cast to CachedWebView, here and in onDestroy.
		return useFlipper ? (CachedWebView) flipperLayout.getCurrView() : singleWebView;
	}

	public PageStackView getFlipperLayout() {
		return flipperLayout;
	}

	public Map<String, Object> getOpenPageParam() {
		return openPageParams.getFirst();
	}

	public Deque<ActionBarTitle> getTitleStack() {
		return titleStack;
	}

	/**
	 * Init web environment
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		layoutInflater = getLayoutInflater();
		setupWindow(getWindow());
		rootLayout = createRootLayout();
		// Calls the superclass version directly, so a subclass override of setContentView does not
		// run here.
		super.setContentView(rootLayout);
		bindViews();

		dialogHelper = createDialogHelper();
		isAlive = true;
		webViewClient = new IpuWebViewClient(this);
		webChromeClient = new WebChromePluginDispatchClient("HostApp",
				WebViewJsBridge.class);
		// Both clients must exist before this call, because setWebViewStyle hands them to the
		// view.
		setWebViewStyle(getCurrentWebView());
		initStoragePath();
		// When the flag is set, onResourcesReady runs now on the main thread, and any exception it
		// throws is printed rather than rethrown, so creation still completes.
		if (!AppConstants.CHECK_SUCCESS) {
			downloadResource();
		} else {
			try {
				onResourcesReady();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onDestroy() {
		isAlive = false;
		if (useFlipper) {
			int childCount = flipperLayout.getChildCount();
			List<CachedWebView> cachedWebviews = new ArrayList<CachedWebView>();
			// Walks the children from last to first so that each removal does not shift indexes
			// still to be visited; each view is detached before it is destroyed.
			for (int i = childCount - 1; i > -1; i--) {
				CachedWebView child = (CachedWebView) flipperLayout.getChildAt(i);
				flipperLayout.removeView(child);
				cachedWebviews.add(child);
			}

			for (CachedWebView cachedWebview : cachedWebviews) {
				if (cachedWebview != null) {
					cachedWebview.removeAllViews();
					cachedWebview.destroy();
				}
			}
			cachedWebviews.clear();
		} else {
			singleWebView.removeAllViews();
			singleWebView.destroy();
		}
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}

	/**
	 * Pops up to step titles but never the last one, so a step of 5 with 3 entries leaves 1, and a
	 * step of zero or less pops nothing. It then shows the head's title and right button. An empty
	 * title keeps the previous text on screen, while an empty button text hides the button.
	 */
	public void popPageTitle(int step) {
		while (step > 0) {
			if (titleStack.size() > 1) {
				titleStack.pop();
			}
			step--;
		}

		ActionBarTitle title = titleStack.getFirst();

		TextView titleContent = (TextView) findViewById(GeneralUtil.findID("titleText"));
		String pageTitle = title.getPageTitle();
		if (pageTitle != null && pageTitle.length() > 0) {
			titleContent.setText(pageTitle);
			currentTitle = pageTitle;
		}
		Button titleRightButton = (Button) findViewById(GeneralUtil.findID("titleRightButton"));
		String rightButtonContent = title.getRightBtnText();
		if (rightButtonContent != null && rightButtonContent.length() > 0) {
			titleRightButton.setVisibility(View.VISIBLE);
			titleRightButton.setText(rightButtonContent);
		} else {
			titleRightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Follows the same rule as popPageTitle and keeps at least one entry, but updates no view.
	 */
	public void removeOpenPageParam(int step) {
		while (step > 0) {
			if (openPageParams.size() > 1) {
				openPageParams.pop();
			}
			step--;
		}
	}

	/**
	 * Updates only the title text before pushing; the right button is left as it is.
	 */
	public void setPageTitle(ActionBarTitle title) {
		TextView titleContent = (TextView) findViewById(GeneralUtil.findID("titleText"));
		String pageTitle = title.getPageTitle();
		if (pageTitle != null && pageTitle.length() > 0) {
			titleContent.setText(pageTitle);
			currentTitle = pageTitle;
		}
		titleStack.push(title);
	}

	public void setPageTitle(ActionBarTitle title, boolean pushOrPop) {
		TextView titleContent = (TextView) findViewById(GeneralUtil.findID("titleText"));
		String pageTitle = title.getPageTitle();
		if (pageTitle != null && pageTitle.length() > 0) {
			titleContent.setText(pageTitle);
			currentTitle = pageTitle;
		}
		// With false, only the displayed text changes and the stack keeps its current head.
		if (pushOrPop) {
			titleStack.push(title);
		}
	}

	/**
	 * Config web environment, such as domstorage, cache mode.etc
	 */
	@SuppressWarnings("deprecation")
	public void setWebViewStyle(WebView webView) {
		// A null view is ignored.
		if (webView != null) {
			webView.setWebChromeClient(webChromeClient);
			webView.setBackgroundColor(0); // 设置背景色
			webView.setInitialScale(100);
			webView.setVerticalScrollBarEnabled(false); // 垂直不显示
			webView.setHorizontalScrollBarEnabled(false); // 水平不显示
			webView.requestFocusFromTouch();
			webView.setFocusableInTouchMode(true);
			webView.setWebViewClient(webViewClient);

			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

			// 开启 database storage API 功能
			webSettings.setDatabaseEnabled(true);
			// MODE_PRIVATE is a static constant reached through the static field, so this line
			// still works when that field is null.
			String cacheDirPath = getDir("database", activity.MODE_PRIVATE).getPath();
			webSettings.setDatabasePath(cacheDirPath);

			// The cache is not used, so each load goes to the network.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

			// 开启 DOM storage API 功能
			webSettings.setDomStorageEnabled(true);
			webSettings.setSavePassword(false);
			webSettings.setSaveFormData(false);
			webSettings.setGeolocationEnabled(false);
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
	}

	public void showMessageDialog(Context context, String message, String buttonText) {
		// Falls back to a short toast when no dialog helper exists, for example before onCreate
		// has run.
		if (dialogHelper != null) {
			dialogHelper.showMessageDialog(this, message, buttonText);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * @param show
	 *            show file download progress
	 */
	public void showProgress(boolean show) {
		if (show) {
			downloadLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.VISIBLE);
		} else {
			// Hiding is posted through the handler to run 200 ms later rather than at once.
			handler.postDelayed(hideProgressTask, 200);
		}
	}
}
