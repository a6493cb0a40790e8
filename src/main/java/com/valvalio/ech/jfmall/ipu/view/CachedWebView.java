/*
 * Loads local HTML pages into a WebView. Pages come from files under the resource base directory,
 * and each file's text is kept in a per-view map after the first read, decrypted first when file
 * encryption is on. loadPath maps a page path to a file path. When the file is missing, it asks
 * the hosting IpuRootActivity to download it; otherwise it posts a LoadPageRunnable to the UI
 * thread. That runnable joins baseUrl with the path, copies the stored JF cookies into the WebView
 * cookie store, and loads the HTML. PageStackView reads the reused flag to hide this view instead
 * of destroying it.
 */
package com.valvalio.ech.jfmall.ipu.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.resource.ResourceManager;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.DesUtil;
import com.valvalio.ech.jfmall.ipu.util.FileUtil;
import com.valvalio.ech.jfmall.ipu.util.HttpRequestHelper;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Custom WebView with cached content.
 */
public class CachedWebView extends WebView {

    // Cache of HTML content by file path.
    private HashMap<String, String> htmlCache = new HashMap<String, String>();

    // 是否是重用的，如果是则切换页面时不应该销毁。
    private boolean                 reused    = false;

    /**
     * Filled lazily from ResourceManager.getBasePath on the first getFilePath call; null until
     * then.
     */
    protected String                baseDir;

    /** 应用基础路径 base url */
    protected String                baseUrl;

    /** 所属的Activity，用于在UI线程加载页面. */
    protected Activity              activity;

    public CachedWebView(Context context) {
        super(context);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * 同步JF请求返回的Cookies.
     * 
     * @param url
     *            - 所要同步Cookies的请求URL.
     */
    public static void synJFCookies(Context context, String url) {
        // The cookie string is shared and static; when it is null or empty, nothing is synced.
        String cookies = HttpRequestHelper.jfCookieString;
        if (!TextUtils.isEmpty(cookies)) {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are cleared before the JF cookie string is set for the url.
            cookieManager.removeSessionCookie();// 移除
            cookieManager.setCookie(url, cookies);
            CookieSyncManager.getInstance().sync();// 同步
        }
    }

    public String getFilePath(String path) {
        if (baseDir == null) {
            baseDir = ResourceManager.getBasePath();
        }
        String filePath = path;
        // The query string is cut at the last '?', so "page/a.html?id=3" becomes "page/a.html"
        // before joining with baseDir.
        if (path.contains("?")) {
            filePath = path.substring(0, path.lastIndexOf("?"));
        }
        return FileUtil.connectFilePath(baseDir, filePath);
    }

    public String getHtml(String filePath)
        throws IOException, InvalidKeyException,
        NoSuchAlgorithmException, InvalidKeySpecException,
        BadPaddingException, IllegalBlockSizeException,
        NoSuchPaddingException {
        String htmlContent = htmlCache.get(filePath);
        // An empty cached string counts as a miss, so an empty file is read again on every call.
        if (htmlContent == null || "".equals(htmlContent)) {
            htmlContent = FileUtil.readFile(filePath);
            if (AppConstants.FILE_ENCRIPT) {
                htmlContent = DesUtil.decrypt("<FILE_DECRYPT_KEY>",
                    htmlContent);
            }
            htmlCache.put(filePath, htmlContent);
        }
        return htmlContent;
    }

    public boolean isFileExists(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    public boolean isReused() {
        return reused;
    }

    public void loadPath(String path)
        throws IOException, InvalidKeyException,
        NoSuchAlgorithmException, InvalidKeySpecException,
        BadPaddingException, IllegalBlockSizeException,
        NoSuchPaddingException {
        String filePath = getFilePath(path);
        // A missing file is handed to the host activity for download, which requires the context
        // to be an IpuRootActivity.
        if (!this.isFileExists(filePath)) {
            ((IpuRootActivity) this.getContext()).setUrlStr(path);
            ((IpuRootActivity) this.getContext()).downloadResource();
        } else {
            String htmlContent = getHtml(filePath);
            if (baseUrl == null) {
                baseUrl = ResourceManager.getBaseUrl();
            }
            // Posting through runOnUiThread lets loadPath run off the UI thread. baseUrl is set
            // before the post because the runnable reads it.
            activity.runOnUiThread(new LoadPageRunnable(this, path,
                htmlContent));
        }

    }

    public void setReused(boolean reused) {
        this.reused = reused;
    }
}
