/*
 * Screen with two input tabs that both end by handing a prepared text message to the device's SMS
 * app. Clicking a tab swaps the tab colours, shows its form and sets smsIsVisible, which send
 * reads to choose how to build the message body. The first form needs an 11-character number and
 * sends "number*content"; the second sends "9*content" and needs non-empty text. Both report to
 * StatisticsUtils and then fire ACTION_SENDTO to SMSTONUMBER, so the user still confirms the
 * message in the SMS app. A share button captures the screen and opens the share menu.
 */
package com.lanviza.cmcc.view.server.smsspan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.EmojiFilter;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.StatisticsUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * 短彩类界面activity
 *
 */
public class SmsspanActivity extends UIDetailActivity {
    private TextView reportSMSbtn; // 短信点击切换按钮
    private TextView reportWEBbTN = null; // 彩信点击切换按钮

    private LinearLayout smsLayouyt; // 短信内容层布局
    private LinearLayout webLayout = null; // 彩信内容层布局

    /**
     * Mode values that changVisible compares against; any other value leaves both forms unchanged.
     */
    public static int SMS = 1; // 短信界面标识
    public static int WEB = 2; // 彩信界面标识
    private EditText numberEdt; // 短信输入的手机号码控件
    private EditText contentEdt; // 短信输入的内容控件
    private EditText webEdt = null; // 彩信输入的内容控件
    private Button reportBtn = null; // 发送短彩信按钮
    // 发送号码
    public static String SMSTONUMBER = "10086999";
    /**
     * Starts true, so send builds the first form's message until the second tab is clicked.
     */
    private boolean smsIsVisible = true; // 控制短信内容是否可见控制点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews because the share listener and the statistics calls use it as their
        // context.
        mContext=this;
        initViews();
    }

    /**
     * 初始化布局控件
     */
    private void initViews() {
        // Must come first, since every findViewById below looks in this layout.
        setContentViewItem(R.layout.smspan_balance_rechargegold_fragment);
        reportSMSbtn = (TextView) findViewById(R.id.top_allknow);
        reportWEBbTN = (TextView) findViewById(R.id.top_myknow);

        reportSMSbtn.setOnClickListener(this);
        reportWEBbTN.setOnClickListener(this);

        smsLayouyt = (LinearLayout) findViewById(R.id.report_sms_layout);
        webLayout = (LinearLayout) findViewById(R.id.report_web_layout);

        numberEdt = (EditText) findViewById(R.id.report_edit_tel);
        contentEdt = (EditText) findViewById(R.id.report_edit_content);
        // setFilters replaces any filters the layout set, leaving EmojiFilter as the only one on
        // both content fields.
        contentEdt.setFilters(new InputFilter[]{new EmojiFilter()});
        webEdt = (EditText) findViewById(R.id.report_edit_web);
        webEdt.setFilters(new InputFilter[]{new EmojiFilter()});
        reportBtn = (Button) findViewById(R.id.report_btn);
        reportBtn.setOnClickListener(this);

        // 设置标题
        setPageName(getString(R.string.smspan_title));
        final String shareTitle = String.format(getString(R.string.str_share1),
                getString(R.string.smspan_title));
        setShareBtnEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 说明：分享按钮
                WebtrendsUtils.getInstance(mContext).onButtonClick(
                        "/CommonHtml5Activity/showSharePopupWindow",
                        "分享点击量", "DF01701", "DF0170110", "DF01701", "点击二级页面的分享",
                        "click");
                // captureSreen may return null; an empty path is passed then, so the share menu
                // still opens with the title.
                String path = CaptureUtils.captureSreen(SmsspanActivity.this);
                ModuleInterface.getInstance().showShareMenu(
                        SmsspanActivity.this, shareTitle, path == null ? "" : path);
            }
        });
        // 显示界面
        showPage();


    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; the switch only reacts to this screen's three
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            // The chosen tab gets report_pre_bg and white text, the other gets report_nor_bg and
            // the theme colour, then its form is shown.
            case R.id.top_allknow:
                reportSMSbtn.setBackgroundResource(R.drawable.report_pre_bg);
                reportSMSbtn.setTextColor(getResources().getColor(R.color.white));

                reportWEBbTN.setBackgroundResource(R.drawable.report_nor_bg);
                reportWEBbTN
                        .setTextColor(getResources().getColor(R.color.smspan_title_theme));
                changVisible(SMS);
                break;
            case R.id.top_myknow:
                reportWEBbTN.setBackgroundResource(R.drawable.report_pre_bg);
                reportSMSbtn.setTextColor(getResources().getColor(R.color.smspan_title_theme));

                reportSMSbtn.setBackgroundResource(R.drawable.report_nor_bg);
                reportWEBbTN.setTextColor(getResources().getColor(R.color.white));
                changVisible(WEB);
                break;
            case R.id.report_btn:
                send();
                break;
            default:
                break;
        }
    }

    /**
     * 根据按钮切换，将短信或彩信内容也设置成可见或不可见
     *
     * @param which
     */
    private void changVisible(int which) {
        if (which == SMS) {
            // Exactly one form is visible after this, and smsIsVisible records which.
            webLayout.setVisibility(View.GONE);
            smsLayouyt.setVisibility(View.VISIBLE);
            smsIsVisible = true;
        } else if (which == WEB) {
            webLayout.setVisibility(View.VISIBLE);
            smsLayouyt.setVisibility(View.GONE);
            smsIsVisible = false;
        }
    }

    /**
     * 短信或彩信发件摁钮动作
     */
    private void send() {
        if (smsIsVisible) {
            String sendTelStr = "" + numberEdt.getText().toString().trim();
            String sendContentStr = "" + contentEdt.getText().toString().trim();
            // Validation is by trimmed length alone: any 11 characters pass, e.g. number
            // 13800000000 with content hi.
            if (sendTelStr.length() != 11) {
                ModuleInterface
                        .getInstance()
                        .showToast(this, getString(R.string.toast_input_valid_tel),
                                1);
            } else {
                // 统计使用：发送者，接收者，是否登录
                StatisticsUtils.getInstance().sendSmsStatistics(mContext,
                        numberEdt.getText().toString().trim(),
                        contentEdt.getText().toString().trim(),
                        AppConfig.islogin, AppConfig.userPhoneNo);
                // 发送的号码拼接成功，进行发送
                StringBuffer sendBuff = new StringBuffer(sendTelStr);
                // Runs after the statistics call, so a report is recorded even if the user never
                // sends; the example above gives the body 13800000000*hi.
                sendBuff.append("*").append(sendContentStr);
                Uri uri = Uri.parse("smsto:" + SMSTONUMBER);
                // ACTION_SENDTO with an smsto: URI opens the SMS composer addressed to
                // SMSTONUMBER, and the sms_body extra prefills the text.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

                intent.putExtra("sms_body", sendBuff.toString());
                startActivity(intent);

            }
        } else {
            // This form has no number field; the fixed prefix 9 takes its place, so content abc
            // becomes 9*abc.
            String sendTelStr = "" + "9";
            String sendContentStr = "" + webEdt.getText().toString().trim();
            String sendContentStr2 = "" + webEdt.getText().toString().trim();
            // Whitespace-only input trims to empty and gets the toast instead of a message.
            if (sendContentStr2.equals("")) {
                ModuleInterface.getInstance().showToast(this,
                        getString(R.string.toast_input_smspan_content),
                        1);
            } else {
                // 统计使用：发送者，发送号码，是否登录
                StatisticsUtils.getInstance().sendWebStatistics(mContext,
                        webEdt.getText().toString().trim(), AppConfig.islogin,
                        AppConfig.userPhoneNo);
                // 发送的号码拼接成功，进行发送
                StringBuffer sendBuff = new StringBuffer(sendTelStr);
                sendBuff.append("*").append(sendContentStr);
                Uri uri = Uri.parse("smsto:" + SMSTONUMBER);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

                intent.putExtra("sms_body", sendBuff.toString());
                startActivity(intent);
            }
        }
    }
}
