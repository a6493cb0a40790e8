/*
 * Displays the bundled help page: it inflates a title-less layout, labels the shared title bar,
 * and loads a local HTML asset into a WebView with JavaScript enabled.
 */
package com.valvalio.ech.jfmall.other;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

public class JFmallHelp extends JFMallActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(GeneralUtil.findLayoutID("jfmall_help_activity"));
        super.onCreate(savedInstanceState);

        View view = findViewById(GeneralUtil.findID("jfmall_help_title"));
        TextView titleText = (TextView) view.findViewById(GeneralUtil
                .findID("titleText"));
        titleText.setText(GeneralUtil.findStringID("jfmall_help"));


        webView = (WebView) findViewById(GeneralUtil.findID("jfmall_help_web"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/jfmall_help/help.html");

    }

}
