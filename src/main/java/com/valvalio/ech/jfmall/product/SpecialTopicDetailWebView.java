/*
 * Shows a topic's HTML detail, taken from the "detail" extra, in a WebView under the "title"
 * extra, with JavaScript and built-in zoom enabled. The back key steps through the WebView's
 * history before falling back to the default back behaviour.
 */
package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

public class SpecialTopicDetailWebView extends JFMallActivity {

	// webview组件
	private WebView detailWebView;
	private TextView titleText;
	private String detailHtml;
	private String topicTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_special_topic_detail_layout"));
		super.onCreate(savedInstanceState);

		detailWebView = (WebView) findViewById(GeneralUtil.findID("wv_topic_detail"));
		titleText = (TextView) findViewById(GeneralUtil.findID("titleText"));
		topicTitle = getIntent().getStringExtra("title");
		titleText.setText(topicTitle);
		detailHtml = getIntent().getStringExtra("detail");
		detailWebView.getSettings().setJavaScriptEnabled(true); // 启用js脚本
		detailWebView.getSettings().setBuiltInZoomControls(true);
		// A null base URL loads the string as inline HTML in UTF-8, and the null history URL
		// leaves no entry for the page itself.
		detailWebView.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// While the WebView has history, back moves it one page back and the key is consumed;
		// otherwise the default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && detailWebView.canGoBack()) {
			detailWebView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}
}
