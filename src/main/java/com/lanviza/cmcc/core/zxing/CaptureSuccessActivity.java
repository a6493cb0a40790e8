/*
 * Shows the text of a scanned code, passed in the "CONTENT" intent extra, on a detail page and
 * lets the user copy it. onCreate sets the layout and title, then init fills the text view and
 * turns the title bar button into a copy action. isDownloadContent decides how links in the text
 * are made clickable.
 */
package com.lanviza.cmcc.core.zxing;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.lib.tools.TextViewUtil;
import com.lanviza.sdk.module.ModuleInterface;

public class CaptureSuccessActivity extends UIDetailActivity {
    private TextView contentTxt = null;

    String content = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.hlj_app_activity_capture_result);
        setPageName(getResources().getString(R.string.hlj_app_scan_result));
        showPage();
        init();
    }

    @TargetApi(11)
    private void init() {
        content = getIntent().getStringExtra("CONTENT");
        // A null or empty extra leaves the text view unfilled, but the copy button below is still
        // set up.
        if (content != null && !"".equals(content)) {
            contentTxt = (TextView) this.findViewById(R.id.hlj_app_capture_result_content);
            contentTxt.setTextIsSelectable(true);
            // Text with a download keyword gets only Linkify's web-URL autolinking; other text has
            // its URLs made clickable by TextViewUtil, with CommonHtml5Activity as the target.
            if (isDownloadContent(content)) {
                contentTxt.setAutoLinkMask(Linkify.WEB_URLS);
                contentTxt.setText(content);
            } else {
                contentTxt.setText(content);
                TextViewUtil.getInstance().makeUrlclickable(contentTxt, this,
                        CommonHtml5Activity.class);
            }
        }

        titleShareBtn.setVisibility(View.VISIBLE);
        titleShareBtn.setBackgroundResource(R.drawable.hlj_app_copy);
        titleShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(content);
                ModuleInterface.getInstance().showToast(
                        CaptureSuccessActivity.this,
                        getResources().getString(R.string.hlj_app_copy_success), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Case-sensitive substring test: "x.com/download" matches "down" on the first pass, while
     * "Download" matches none of the four keywords and returns false.
     */
    private boolean isDownloadContent(String appLink) {
        String[] urlArr = {"down", "download", "DOWN", "DOWNLOAD"};
        boolean isApkLik = false;
        for (int i = 0; i < urlArr.length; i++) {
            isApkLik = appLink.contains(urlArr[i]);
            if (isApkLik) {
                // Setting i past the array length of four ends the loop after the first match, so
                // later checks can't overwrite the true result.
                i = 6;
            }
        }
        return isApkLik;
    }
}
