/*
 * Shows a GPRS settings page whose seven value text views all share one click listener. onCreate
 * sets the layout and title, gets the system clipboard and attaches the listener. copyText puts
 * the view's text on the clipboard and then shows a toast: for two specific view ids it copies the
 * whole text, and for any other view it copies only the part after the separator. The clipboard
 * field is set in onCreate, so copyText depends on onCreate having run first.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;

/**
 * GPRS 套餐设置 Activity
 *
 */
public class GPRSOptionsSettingActivity extends CommonActivity {

    private TextView firstValueView;
    private TextView secondValueView;
    private TextView thirdValueView;
    private TextView fourthValueView;
    private TextView fifthValueView;
    private TextView sixthValueView;
    private TextView seventhValueView;
    ClipboardManager clipboard = null;
    private final View.OnClickListener copyListener = new CopyClickListener(this);

    // 复制文本到剪贴板：除两个指定视图外，只复制全角冒号后的部分
    void copyText(TextView view) {
        String text = view.getText().toString();
        if (view.getId() != 2131099873 && view.getId() != 2131099875) {
            // Takes the segment between the first and second separator. For example, "A：B：C"
            // copies "B". If the text has no separator, split returns a single element and index 1
            // throws ArrayIndexOutOfBoundsException.
            String value = text.split("\uff1a")[1];
            clipboard.setText(value);
        } else {
            clipboard.setText(text);
        }
        ModuleInterface.getInstance().showToast(this, "\u590d\u5236\u6210\u529f", null, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.activity_optionsetting_gprs);
        MC10086Application.getInstance().addActivity(this);
        setPageName(getResources().getString(R.string.gprs_options_first_name));
        // The cast targets android.text.ClipboardManager, whose setText is what copyText calls.
        clipboard = (ClipboardManager)this.getSystemService(CLIPBOARD_SERVICE);
        firstValueView = (TextView) findViewById(R.id.first_value);
        secondValueView = (TextView) findViewById(R.id.second_value);
        thirdValueView = (TextView) findViewById(R.id.third_value);
        fourthValueView = (TextView) findViewById(R.id.fourth_value);
        fifthValueView = (TextView) findViewById(R.id.fifth_value);
        sixthValueView = (TextView) findViewById(R.id.sixth_value);
        seventhValueView = (TextView) findViewById(R.id.seventh_value);

        // All seven views share one listener instance, created when the field is initialized.
        firstValueView.setOnClickListener(copyListener);
        secondValueView.setOnClickListener(copyListener);
        thirdValueView.setOnClickListener(copyListener);
        fourthValueView.setOnClickListener(copyListener);
        fifthValueView.setOnClickListener(copyListener);
        sixthValueView.setOnClickListener(copyListener);
        seventhValueView.setOnClickListener(copyListener);
    }
}
