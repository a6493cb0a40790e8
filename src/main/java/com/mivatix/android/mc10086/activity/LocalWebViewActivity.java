/*
 * Shows one web page in a WebView, taking its title and address from the TITLE and URL extras of
 * the launching intent. onCreate sets the layout and page name first, and then initWebView sets up
 * the view and loads the address.
 */
package com.mivatix.android.mc10086.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;

public class LocalWebViewActivity
  extends CommonActivity
{
  private WebView webView = null;
  
  private void initWebView(String url)
  {
    this.webView = ((WebView)findViewById(2131100766));
    this.webView.getSettings().setSupportZoom(false);
    // A background color of 0 and a background alpha of 0 make the WebView transparent, so the
    // layout behind it shows through.
    this.webView.setBackgroundColor(0);
    Drawable background = this.webView.getBackground();
    if (background != null) {
      background.setAlpha(0);
    }
    this.webView.setScrollBarStyle(0);
    // The encoding becomes UTF-8 unless the settings already report AUTOSELECT.
    if (!this.webView.getSettings().getDefaultTextEncodingName().equals("AUTOSELECT")) {
      this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }
    this.webView.getSettings().setJavaScriptEnabled(true);
    // A null or empty URL leaves the view blank instead of calling loadUrl.
    if ((url != null) && (!"".equals(url))) {
      this.webView.loadUrl(url);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentViewItem(R.layout.querybalance_item);
    String title = getIntent().getStringExtra("TITLE");
    String url = getIntent().getStringExtra("URL");
    setPageName(title);
    initWebView(url);
  }
}
